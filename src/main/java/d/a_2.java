/*
 * Holds forty public static int fields, each set to a fixed integer literal and read by other code
 * through the class name; nothing here computes or checks a value.
 */
package d;

/**
 * Abstract with only fields, so it cannot be instantiated directly. The fields are not final, so
 * readers load the current value at run time, and an assignment anywhere changes it for all
 * readers.
 */
public abstract class a_2 {
    public static int A = 2130969067;
    public static int B = 2130969230;
    public static int C = 2130969378;
    public static int D = 2130969379;
    public static int E = 2130969557;
    public static int F = 2130969619;
    public static int G = 2130969621;
    public static int H = 2130969651;
    public static int I = 2130969656;
    public static int J = 2130969708;
    public static int K = 2130969768;
    public static int L = 2130969850;
    public static int M = 2130969912;
    public static int N = 2130969913;
    /**
     * Read lowercase a to z and then uppercase A to N, the values rise strictly.
     */
    public static int a = 2130968581;
    public static int b = 2130968582;
    public static int c = 2130968584;
    public static int d = 2130968588;
    public static int e = 2130968589;
    public static int f = 2130968603;
    public static int g = 2130968607;
    public static int h = 2130968610;
    public static int i = 2130968611;
    public static int j = 2130968621;
    public static int k = 2130968622;
    public static int l = 2130968623;
    public static int m = 2130968651;
    public static int n = 2130968754;
    public static int o = 2130968782;
    public static int p = 2130968793;
    public static int q = 2130968849;
    public static int r = 2130968851;
    public static int s = 2130968853;
    public static int t = 2130968854;
    public static int u = 2130968855;
    public static int v = 2130968875;
    public static int w = 2130968888;
    public static int x = 2130969022;
    public static int y = 2130969056;
    public static int z = 2130969059;
}
