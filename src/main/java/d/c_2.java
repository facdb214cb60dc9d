/*
 * Holds eight public static int fields set to fixed literals, rising in value from a to h.
 */
package d;

public abstract class c_2 {
    public static int a = 2131099662;
    public static int b = 2131099663;
    public static int c = 2131099676;
    public static int d = 2131099677;
    public static int e = 2131099678;
    public static int f = 2131099679;
    public static int g = 2131099680;
    public static int h = 2131099681;
}
