/*
 * Holds thirteen public static int fields with fixed literal values, rising from a to m.
 */
package d;

/**
 * None of the fields is final, so each read fetches the current value rather than a copy inlined
 * into the caller.
 */
public abstract class d_2 {
    public static int a = 2131165966;
    public static int b = 2131165967;
    public static int c = 2131165985;
    public static int d = 2131165986;
    public static int e = 2131165998;
    public static int f = 2131165999;
    public static int g = 2131166003;
    public static int h = 2131166004;
    public static int i = 2131166005;
    public static int j = 2131166708;
    public static int k = 2131166709;
    public static int l = 2131166711;
    public static int m = 2131166712;
}
