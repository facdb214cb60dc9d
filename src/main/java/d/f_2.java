/*
 * Holds forty-two public static int fields set to fixed literals and read by other code through
 * the class name.
 */
package d;

/**
 * Abstract and without methods, so it cannot be instantiated directly and only holds these values.
 * Because the fields are not final, they are read at run time instead of being inlined, and an
 * assignment anywhere is seen by all later readers.
 */
public abstract class f_2 {
    public static int A = 2131362480;
    public static int B = 2131362481;
    public static int C = 2131362483;
    public static int D = 2131362484;
    public static int E = 2131362498;
    public static int F = 2131362509;
    public static int G = 2131362524;
    public static int H = 2131362528;
    public static int I = 2131362547;
    public static int J = 2131362548;
    public static int K = 2131362569;
    public static int L = 2131362570;
    public static int M = 2131362604;
    public static int N = 2131362605;
    public static int O = 2131362607;
    public static int P = 2131362612;
    /**
     * Read lowercase a to z and then uppercase A to P, the values rise strictly.
     */
    public static int a = 2131361848;
    public static int b = 2131361849;
    public static int c = 2131361850;
    public static int d = 2131361853;
    public static int e = 2131361854;
    public static int f = 2131361858;
    public static int g = 2131361866;
    public static int h = 2131361868;
    public static int i = 2131361869;
    public static int j = 2131361897;
    public static int k = 2131361952;
    public static int l = 2131361988;
    public static int m = 2131361989;
    public static int n = 2131362011;
    public static int o = 2131362012;
    public static int p = 2131362020;
    public static int q = 2131362053;
    public static int r = 2131362123;
    public static int s = 2131362313;
    public static int t = 2131362402;
    public static int u = 2131362469;
    public static int v = 2131362470;
    public static int w = 2131362471;
    public static int x = 2131362477;
    public static int y = 2131362478;
    public static int z = 2131362479;
}
