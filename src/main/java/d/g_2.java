/*
 * Holds twenty public static int fields set to fixed literals, rising in value from a to t.
 */
package d;

/**
 * None is final, so each value can be reassigned at run time and is read from the field rather
 * than inlined.
 */
public abstract class g_2 {
    public static int a = 2131558400;
    public static int b = 2131558402;
    public static int c = 2131558403;
    public static int d = 2131558405;
    public static int e = 2131558411;
    public static int f = 2131558412;
    public static int g = 2131558413;
    public static int h = 2131558414;
    public static int i = 2131558415;
    public static int j = 2131558416;
    public static int k = 2131558417;
    public static int l = 2131558418;
    public static int m = 2131558419;
    public static int n = 2131558421;
    public static int o = 2131558422;
    public static int p = 2131558423;
    public static int q = 2131558424;
    public static int r = 2131558425;
    public static int s = 2131558427;
    public static int t = 2131558628;
}
