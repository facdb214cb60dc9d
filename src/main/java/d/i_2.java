/*
 * Holds five public static int fields with fixed literal values.
 */
package d;

public abstract class i_2 {
    public static int a = 2132082694;
    public static int b = 2132082904;
    public static int c = 2132083272;
    public static int d = 2132083284;
    public static int e = 2132083285;
}
