/*
 * Holds a flat table of public static int values and int arrays that other code reads by name,
 * with no methods, so nothing here computes or checks anything. The scalar fields are small
 * non-negative numbers laid out in several runs that count up by one as the letter in the name
 * advances. Many runs restart at zero, so the same value recurs under many names. The arrays hold
 * much larger numbers, and several of them share values or repeat another array's contents.
 * Everything is assigned once, in textual order, when the class is first initialized, and no code
 * in this class changes a value afterwards.
 */
package app.resources;

/**
 * Declared abstract and given only static members, so callers use it through the class name rather
 * than through an instance, although the implicit constructor still lets a subclass exist. None of
 * the fields is final, so none is a compile-time constant. Readers fetch the current value at run
 * time, the values cannot serve as switch case labels, and an assignment elsewhere to a field or
 * to an array element is seen by every later reader in the same process.
 */
public abstract class ResourceIds
{
  /**
   * Starts a run in which each later capital letter with suffix 0 adds one: A0 is 5, B0 is 6, and
   * so on up to Z0 at 0x1E, which is 30 (5 plus 25 steps). The lowercase suffix-0 names from a0
   * onward form a separate run whose values overlap this one, so a value alone does not tell which
   * name it came from.
   */
  public static int idx_A0 = 0x5;

  /**
   * A3 through I3 run from 1 to 9. The suffix-3 names then split into further runs (K3, V3, l3 and
   * z3 each restart at 0), so suffix-3 values are not unique across the class.
   */
  public static int idx_A3 = 0x1;

  public static int idx_A4 = 0x2;

  public static int idx_A6 = 0x9;

  /**
   * A7 is 0x19, which is 25. Read together, the suffix-7 and suffix-8 names form one count. b7
   * through z7 take 0 to 24, A7 through Z7 continue from 25 to 50 (Z7 is 0x32), and a8 through i8
   * carry on from 51 to 59.
   */
  public static int idx_A7 = 0x19;

  public static int idx_B0 = 0x6;

  public static int idx_B3 = 0x2;

  public static int idx_B4 = 0x3;

  public static int idx_B7 = 0x1A;

  public static int idx_C0 = 0x7;

  public static int idx_C3 = 0x3;

  public static int idx_C4 = 0x4;

  public static int idx_C7 = 0x1B;

  public static int idx_D0 = 0x8;

  /**
   * Zero is shared by many names, among them D2, D5, I5, J2, K3, S, l and w, so a 0 on its own
   * cannot identify which field produced it.
   */
  public static int idx_D2 = 0x0;

  public static int idx_D3 = 0x4;

  public static int idx_D5 = 0x0;

  public static int idx_D7 = 0x1C;

  public static int idx_E0 = 0x9;

  public static int idx_E2 = 0x1;

  public static int idx_E3 = 0x5;

  public static int idx_E7 = 0x1D;

  public static int idx_F0 = 0xA;

  public static int idx_F2 = 0x2;

  public static int idx_F3 = 0x6;

  public static int idx_F7 = 0x1E;

  public static int idx_G0 = 0xB;

  public static int idx_G2 = 0x3;

  public static int idx_G3 = 0x7;

  public static int idx_G7 = 0x1F;

  /**
   * H through O count from 1 to 8. The single-letter run S through Z covers 0 to 7, and l through
   * t covers 0 to 8. These runs overlap almost completely, so the single-letter names do not map
   * to distinct numbers.
   */
  public static int idx_H = 0x1;

  public static int idx_H0 = 0xC;

  public static int idx_H3 = 0x8;

  public static int idx_H7 = 0x20;

  public static int idx_I = 0x2;

  public static int idx_I0 = 0xD;

  public static int idx_I3 = 0x9;

  public static int idx_I5 = 0x0;

  public static int idx_I7 = 0x21;

  public static int idx_J = 0x3;

  public static int idx_J0 = 0xE;

  public static int idx_J2 = 0x0;

  public static int idx_J7 = 0x22;

  public static int idx_K = 0x4;

  public static int idx_K0 = 0xF;

  public static int idx_K2 = 0x1;

  /**
   * K3 restarts at 0, and K3 through R3 count up to 7. S3 then jumps to 0xB (11) and T3 to 0xC
   * (12), so 8 to 10 are skipped by the capital suffix-3 names after R3, and 11 and 12 coincide
   * with b3 and c3.
   */
  public static int idx_K3 = 0x0;

  public static int idx_K5 = 0x0;

  public static int idx_K7 = 0x23;

  public static int idx_L = 0x5;

  public static int idx_L0 = 0x10;

  /**
   * L1 and M1 take 0 and 1. O1 then restarts at 0, and O1 through Z1 climb one per letter to 11 at
   * Z1 (0xB).
   */
  public static int idx_L1 = 0x0;

  public static int idx_L2 = 0x2;

  public static int idx_L3 = 0x1;

  public static int idx_L6 = 0x0;

  public static int idx_L7 = 0x24;

  public static int idx_M = 0x6;

  public static int idx_M0 = 0x11;

  public static int idx_M1 = 0x1;

  public static int idx_M2 = 0x3;

  public static int idx_M3 = 0x2;

  public static int idx_M6 = 0x1;

  public static int idx_M7 = 0x25;

  public static int idx_N = 0x7;

  public static int idx_N0 = 0x12;

  public static int idx_N2 = 0x4;

  public static int idx_N3 = 0x3;

  public static int idx_N6 = 0x2;

  public static int idx_N7 = 0x26;

  public static int idx_O = 0x8;

  public static int idx_O0 = 0x13;

  public static int idx_O1 = 0x0;

  public static int idx_O2 = 0x5;

  public static int idx_O3 = 0x4;

  public static int idx_O5 = 0x0;

  public static int idx_O6 = 0x3;

  public static int idx_O7 = 0x27;

  public static int idx_P0 = 0x14;

  public static int idx_P1 = 0x1;

  public static int idx_P3 = 0x5;

  public static int idx_P5 = 0x1;

  public static int idx_P6 = 0x4;

  public static int idx_P7 = 0x28;

  public static int idx_Q0 = 0x15;

  public static int idx_Q1 = 0x2;

  /**
   * Q2 restarts the capital suffix-2 count at 0 and reaches 9 at Z2. Earlier, D2 through G2 took 0
   * to 3 and J2 through O2 took 0 to 5, so each of these runs begins again from zero.
   */
  public static int idx_Q2 = 0x0;

  public static int idx_Q3 = 0x6;

  /**
   * Q4 through Z4 run from 0 to 9. Yet a4 starts at 6 and climbs to 0xA (10) at e4, and A4 through
   * C4 hold 2 to 4, so a suffix-4 value does not indicate a position in one single sequence.
   */
  public static int idx_Q4 = 0x0;

  public static int idx_Q5 = 0x2;

  public static int idx_Q6 = 0x5;

  public static int idx_Q7 = 0x29;

  public static int idx_R0 = 0x16;

  public static int idx_R1 = 0x3;

  public static int idx_R2 = 0x1;

  public static int idx_R3 = 0x7;

  public static int idx_R4 = 0x1;

  public static int idx_R5 = 0x3;

  public static int idx_R6 = 0x6;

  public static int idx_R7 = 0x2A;

  public static int idx_S = 0x0;

  public static int idx_S0 = 0x17;

  public static int idx_S1 = 0x4;

  public static int idx_S2 = 0x2;

  public static int idx_S3 = 0xB;

  public static int idx_S4 = 0x2;

  public static int idx_S5 = 0x4;

  public static int idx_S6 = 0x7;

  public static int idx_S7 = 0x2B;

  public static int idx_T = 0x1;

  public static int idx_T0 = 0x18;

  public static int idx_T1 = 0x5;

  public static int idx_T2 = 0x3;

  public static int idx_T3 = 0xC;

  public static int idx_T4 = 0x3;

  public static int idx_T5 = 0x5;

  public static int idx_T6 = 0x8;

  public static int idx_T7 = 0x2C;

  public static int idx_U = 0x2;

  public static int idx_U0 = 0x19;

  public static int idx_U1 = 0x6;

  public static int idx_U2 = 0x4;

  public static int idx_U4 = 0x4;

  public static int idx_U5 = 0x6;

  public static int idx_U6 = 0x9;

  public static int idx_U7 = 0x2D;

  public static int idx_V = 0x3;

  public static int idx_V0 = 0x1A;

  public static int idx_V1 = 0x7;

  public static int idx_V2 = 0x5;

  /**
   * V3 through Z3 form another run from 0 to 4. V3 therefore repeats the value of K3, and Z3
   * repeats the 4 held by D3.
   */
  public static int idx_V3 = 0x0;

  public static int idx_V4 = 0x5;

  public static int idx_V5 = 0x7;

  /**
   * V6 is 0xA (10), but W6 is 0xC (12) and X6 is 0xE (14). The capital suffix-6 run, which counted
   * by one from L6 at 0, steps by two here, and Z6 drops back to 0.
   */
  public static int idx_V6 = 0xA;

  public static int idx_V7 = 0x2E;

  public static int idx_W = 0x4;

  public static int idx_W0 = 0x1B;

  public static int idx_W1 = 0x8;

  public static int idx_W2 = 0x6;

  public static int idx_W3 = 0x1;

  public static int idx_W4 = 0x6;

  public static int idx_W5 = 0x8;

  public static int idx_W6 = 0xC;

  public static int idx_W7 = 0x2F;

  public static int idx_X = 0x5;

  public static int idx_X0 = 0x1C;

  public static int idx_X1 = 0x9;

  public static int idx_X2 = 0x7;

  public static int idx_X3 = 0x2;

  public static int idx_X4 = 0x7;

  public static int idx_X5 = 0x9;

  public static int idx_X6 = 0xE;

  public static int idx_X7 = 0x30;

  public static int idx_Y = 0x6;

  public static int idx_Y0 = 0x1D;

  public static int idx_Y1 = 0xA;

  public static int idx_Y2 = 0x8;

  public static int idx_Y3 = 0x3;

  public static int idx_Y4 = 0x8;

  public static int idx_Y7 = 0x31;

  public static int idx_Z = 0x7;

  public static int idx_Z0 = 0x1E;

  public static int idx_Z1 = 0xB;

  public static int idx_Z2 = 0x9;

  public static int idx_Z3 = 0x4;

  public static int idx_Z4 = 0x9;

  public static int idx_Z5 = 0x0;

  public static int idx_Z6 = 0x0;

  public static int idx_Z7 = 0x32;

  /**
   * a0 is 8, and each lowercase suffix-0 name adds one through n0 at 0x15 (21). o0 then jumps to
   * 0x17 (23), leaving 22 unused in this run. v0 through z0 start yet another run from 0 to 4, and
   * s0 holds 3.
   */
  public static int idx_a0 = 0x8;

  /**
   * a1 is 0x1F (31), and the lowercase suffix-1 names climb by one to g1 at 0x25 (37). h1 then
   * jumps to 0x27 (39), skipping 38, and i1 and j1 continue to 41.
   */
  public static int idx_a1 = 0x1F;

  public static int idx_a2 = 0xC;

  /**
   * a3 (0xA, 10) through g3 (0x10, 16) count by one, overlapping S3 and T3 at 11 and 12. h3 then
   * jumps to 0x13 (19), leaving 17 and 18 unused by this run, and i3 and j3 continue to 21.
   */
  public static int idx_a3 = 0xA;

  public static int idx_a4 = 0x6;

  /**
   * a5 (0xA) begins a lowercase suffix-5 count that reaches 0x1B (27) at r5. s5 jumps to 0x1E
   * (30), so 28 and 29 are unused, and t5 through w5 go on to 0x22 (34). Capital P5 through X5
   * hold 1 to 9 as a separate run.
   */
  public static int idx_a5 = 0xA;

  /**
   * a6 through f6 take 1 to 6, then g6 jumps to 9 and h6 to 10. j6 through n6 and r6 through z6
   * are two further restarting runs, covering 2 to 6 and 0 to 8.
   */
  public static int idx_a6 = 0x1;

  public static int idx_a8 = 0x33;

  public static int idx_b0 = 0x9;

  public static int idx_b1 = 0x20;

  public static int idx_b2 = 0xF;

  public static int idx_b3 = 0xB;

  public static int idx_b4 = 0x7;

  public static int idx_b5 = 0xB;

  public static int idx_b6 = 0x2;

  public static int idx_b7 = 0x0;

  public static int idx_b8 = 0x34;

  public static int idx_c0 = 0xA;

  public static int idx_c1 = 0x21;

  public static int idx_c2 = 0x10;

  public static int idx_c3 = 0xC;

  public static int idx_c4 = 0x8;

  public static int idx_c5 = 0xC;

  public static int idx_c6 = 0x3;

  public static int idx_c7 = 0x1;

  public static int idx_c8 = 0x35;

  public static int idx_d0 = 0xB;

  public static int idx_d1 = 0x22;

  public static int idx_d3 = 0xD;

  public static int idx_d4 = 0x9;

  public static int idx_d5 = 0xD;

  public static int idx_d6 = 0x4;

  public static int idx_d7 = 0x2;

  public static int idx_d8 = 0x36;

  public static int idx_e0 = 0xC;

  public static int idx_e1 = 0x23;

  public static int idx_e2 = 0x0;

  public static int idx_e3 = 0xE;

  public static int idx_e4 = 0xA;

  public static int idx_e5 = 0xE;

  public static int idx_e6 = 0x5;

  public static int idx_e7 = 0x3;

  public static int idx_e8 = 0x37;

  public static int idx_f0 = 0xD;

  public static int idx_f1 = 0x24;

  public static int idx_f3 = 0xF;

  public static int idx_f5 = 0xF;

  public static int idx_f6 = 0x6;

  public static int idx_f7 = 0x4;

  public static int idx_f8 = 0x38;

  public static int idx_g0 = 0xE;

  public static int idx_g1 = 0x25;

  public static int idx_g3 = 0x10;

  public static int idx_g5 = 0x10;

  public static int idx_g6 = 0x9;

  public static int idx_g7 = 0x5;

  public static int idx_g8 = 0x39;

  public static int idx_h0 = 0xF;

  public static int idx_h1 = 0x27;

  public static int idx_h3 = 0x13;

  public static int idx_h5 = 0x11;

  public static int idx_h6 = 0xA;

  public static int idx_h7 = 0x6;

  public static int idx_h8 = 0x3A;

  public static int idx_i0 = 0x10;

  public static int idx_i1 = 0x28;

  public static int idx_i3 = 0x14;

  public static int idx_i4 = 0x0;

  public static int idx_i5 = 0x12;

  public static int idx_i7 = 0x7;

  public static int idx_i8 = 0x3B;

  public static int idx_j0 = 0x11;

  public static int idx_j1 = 0x29;

  public static int idx_j2 = 0x0;

  public static int idx_j3 = 0x15;

  public static int idx_j4 = 0x1;

  public static int idx_j5 = 0x13;

  public static int idx_j6 = 0x2;

  public static int idx_j7 = 0x8;

  /**
   * j8 is 0x3E (62) while i8 is 0x3B (59), so 60 and 61 are the only gaps in the span from 0 to
   * 71. That span runs from b7 through s8 (0x47, 71), and every other value in it appears exactly
   * once.
   */
  public static int idx_j8 = 0x3E;

  public static int idx_k0 = 0x12;

  public static int idx_k2 = 0x1;

  public static int idx_k5 = 0x14;

  public static int idx_k6 = 0x3;

  public static int idx_k7 = 0x9;

  public static int idx_k8 = 0x3F;

  public static int idx_l = 0x0;

  public static int idx_l0 = 0x13;

  public static int idx_l2 = 0x2;

  public static int idx_l3 = 0x0;

  public static int idx_l4 = 0x0;

  public static int idx_l5 = 0x15;

  public static int idx_l6 = 0x4;

  public static int idx_l7 = 0xA;

  public static int idx_l8 = 0x40;

  public static int idx_m = 0x1;

  public static int idx_m0 = 0x14;

  public static int idx_m1 = 0x0;

  public static int idx_m3 = 0x1;

  public static int idx_m4 = 0x1;

  public static int idx_m5 = 0x16;

  public static int idx_m6 = 0x5;

  public static int idx_m7 = 0xB;

  public static int idx_m8 = 0x41;

  public static int idx_n = 0x2;

  public static int idx_n0 = 0x15;

  public static int idx_n1 = 0x1;

  public static int idx_n3 = 0x2;

  public static int idx_n5 = 0x17;

  public static int idx_n6 = 0x6;

  public static int idx_n7 = 0xC;

  public static int idx_n8 = 0x42;

  public static int idx_o = 0x3;

  public static int idx_o0 = 0x17;

  public static int idx_o1 = 0x2;

  public static int idx_o3 = 0x3;

  public static int idx_o5 = 0x18;

  public static int idx_o7 = 0xD;

  public static int idx_o8 = 0x43;

  public static int idx_p = 0x4;

  public static int idx_p4 = 0x0;

  public static int idx_p5 = 0x19;

  public static int idx_p7 = 0xE;

  public static int idx_p8 = 0x44;

  public static int idx_q = 0x5;

  public static int idx_q1 = 0x0;

  public static int idx_q3 = 0x1;

  public static int idx_q4 = 0x1;

  public static int idx_q5 = 0x1A;

  public static int idx_q7 = 0xF;

  public static int idx_q8 = 0x45;

  public static int idx_r = 0x6;

  public static int idx_r1 = 0x1;

  public static int idx_r3 = 0x2;

  public static int idx_r4 = 0x2;

  public static int idx_r5 = 0x1B;

  public static int idx_r6 = 0x0;

  public static int idx_r7 = 0x10;

  public static int idx_r8 = 0x46;

  public static int idx_s = 0x7;

  public static int idx_s0 = 0x3;

  public static int idx_s3 = 0x3;

  public static int idx_s5 = 0x1E;

  public static int idx_s6 = 0x1;

  public static int idx_s7 = 0x11;

  public static int idx_s8 = 0x47;

  public static int idx_t = 0x8;

  public static int idx_t1 = 0x0;

  public static int idx_t3 = 0x4;

  public static int idx_t4 = 0x0;

  public static int idx_t5 = 0x1F;

  public static int idx_t6 = 0x2;

  public static int idx_t7 = 0x12;

  public static int idx_u1 = 0x1;

  public static int idx_u3 = 0x6;

  public static int idx_u4 = 0x1;

  public static int idx_u5 = 0x20;

  public static int idx_u6 = 0x3;

  public static int idx_u7 = 0x13;

  /**
   * u8, v8 and w8 restart at 0, 1 and 2 rather than continuing after s8. They repeat the values of
   * b7, c7 and d7.
   */
  public static int idx_u8 = 0x0;

  public static int idx_v0 = 0x0;

  public static int idx_v1 = 0x2;

  public static int idx_v3 = 0x7;

  public static int idx_v4 = 0x2;

  public static int idx_v5 = 0x21;

  public static int idx_v6 = 0x4;

  public static int idx_v7 = 0x14;

  public static int idx_v8 = 0x1;

  /**
   * w, x and y restart at 0, 1 and 2 after t at 8, repeating the first three values of the l-to-t
   * run.
   */
  public static int idx_w = 0x0;

  public static int idx_w0 = 0x1;

  public static int idx_w3 = 0x8;

  public static int idx_w5 = 0x22;

  public static int idx_w6 = 0x5;

  public static int idx_w7 = 0x15;

  public static int idx_w8 = 0x2;

  public static int idx_x = 0x1;

  public static int idx_x0 = 0x2;

  public static int idx_x3 = 0x9;

  public static int idx_x6 = 0x6;

  public static int idx_x7 = 0x16;

  public static int idx_y = 0x2;

  public static int idx_y0 = 0x3;

  public static int idx_y4 = 0x0;

  public static int idx_y6 = 0x7;

  public static int idx_y7 = 0x17;

  public static int idx_z0 = 0x4;

  public static int idx_z3 = 0x0;

  public static int idx_z4 = 0x1;

  public static int idx_z6 = 0x8;

  public static int idx_z7 = 0x18;

  /**
   * Holds 29 values in strictly ascending order with no repeats. Each literal here and in the
   * other arrays is below Integer.MAX_VALUE (2147483647), so it fits an int as written; a larger
   * decimal literal would fail to compile rather than wrap. Some values recur elsewhere, so
   * editing a literal here does not change the copies in other arrays.
   */
  public static int arr_a[] =
    { 
    2130968669, 2130968676, 2130968677, 2130968902, 2130968903, 2130968904, 2130968905,
    2130968906, 2130968907, 2130968993, 2130969025, 2130969026, 2130969068, 2130969195, 2130969203, 2130969211,
    2130969212, 2130969216, 2130969236, 2130969260, 2130969387, 2130969520, 2130969587, 2130969610, 2130969611,
    2130969752, 2130969756, 2130969895, 2130969909
      };

  /**
   * A one-element array whose value is also the first element of arr_F1, arr_z2 and arr_P4. These
   * are separate array objects, so writing into one leaves the others unchanged.
   */
  public static int arr_b[] =
    { 
    16842931
      };

  /**
   * Its single value is the first element of arr_r0, and it also appears in arr_A1, arr_B1,
   * arr_D1, arr_y8 and arr_a7.
   */
  public static int arr_c[] =
    { 
    16843071
      };

  /**
   * An empty array of length zero. A loop over it runs no times, and reading index 0 throws
   * ArrayIndexOutOfBoundsException. It is still a non-null object, distinct from the equally empty
   * arr_z.
   */
  public static int arr_d[] =
    { 
      };

  public static int arr_e[] =
    { 
    2130968669, 2130968676, 2130968836, 2130969195, 2130969756, 2130969909
      };

  public static int arr_f[] =
    { 
    2130969100, 2130969242
      };

  public static int arr_g[] =
    { 
    16842994, 2130968749, 2130968752, 2130969376, 2130969377, 2130969515, 2130969688,
    2130969696
      };

  /**
   * Holds exactly the same six values, in the same order, as arr_D6. The two initializers create
   * two separate arrays, so arr_h == arr_D6 is false while Arrays.equals on them is true, and
   * changing an element of one leaves the other as it was.
   */
  public static int arr_h[] =
    { 
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
      };

  /**
   * Its first value, 16842960, is shared with arr_m2, arr_C6, arr_A8, arr_F8 and several larger
   * arrays.
   */
  public static int arr_i[] =
    { 
    16842960, 16843161
      };

  public static int arr_j[] =
    { 
    16843161, 16843849, 16843850, 16843851
      };

  public static int arr_k[] =
    { 
    16842964, 16843919, 16844096, 2130969068, 2130969101, 2130969365, 2130969366, 2130969367,
    2130969740
      };

  public static int arr_u[] =
    { 
    2130969731, 2130969732, 2130969736, 2130969737
      };

  public static int arr_v[] =
    { 
    2130969360, 2130969361, 2130969362
      };

  /**
   * Empty like arr_d and behaves the same: its length is 0, loops over it do nothing, and any
   * index throws.
   */
  public static int arr_z[] =
    { 
      };

  public static int arr_A[] =
    { 
    16843033, 2130969719, 2130969892, 2130969893
      };

  public static int arr_B[] =
    { 
    16843074, 2130969888, 2130969889, 2130969890
      };

  public static int arr_C[] =
    { 
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
      };

  /**
   * Holds 22 ascending values. Its first value, 16842804, also opens arr_C, arr_u0, arr_L5,
   * arr_M5, arr_t8, arr_y8 and arr_s4.
   */
  public static int arr_D[] =
    { 
    16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969047,
    2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969054, 2130969055, 2130969072, 2130969135,
    2130969171, 2130969180, 2130969288, 2130969369, 2130969806, 2130969861
      };

  /**
   * Ascends throughout, with stretches of consecutive numbers broken by gaps. For example,
   * 2130968579 through 2130968591 are all present, then 2130968592 is skipped and the list resumes
   * at 2130968593.
   */
  public static int arr_E[] =
    { 
    16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
    2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
    2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
    2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616,
    2130968620, 2130968621, 2130968622, 2130968623, 2130968651, 2130968717, 2130968741, 2130968742, 2130968743,
    2130968744, 2130968745, 2130968754, 2130968755, 2130968782, 2130968793, 2130968849, 2130968850, 2130968851,
    2130968853, 2130968854, 2130968855, 2130968856, 2130968875, 2130968877, 2130968888, 2130968917, 2130969016,
    2130969021, 2130969022, 2130969028, 2130969033, 2130969059, 2130969060, 2130969064, 2130969065, 2130969067,
    2130969211, 2130969230, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969379, 2130969380,
    2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969556, 2130969557, 2130969558,
    2130969586, 2130969588, 2130969619, 2130969621, 2130969622, 2130969623, 2130969651, 2130969656, 2130969658,
    2130969659, 2130969707, 2130969708, 2130969768, 2130969829, 2130969831, 2130969832, 2130969833, 2130969835,
    2130969836, 2130969837, 2130969838, 2130969849, 2130969850, 2130969912, 2130969913, 2130969915, 2130969916,
    2130969953, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976,
    2130969977, 2130969978
      };

  public static int arr_F[] =
    { 
    2130968670, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130969213,
    2130969214, 2130969443, 2130969528, 2130969951, 2130969952
      };

  public static int arr_G[] =
    { 
    16843065, 2130969200, 2130969237, 2130969459, 2130969678, 2130969680, 2130969924,
    2130969927, 2130969932
      };

  public static int arr_P[] =
    { 
    2130968618, 2130968678, 2130969068, 2130969119, 2130969120, 2130969121, 2130969122,
    2130969123, 2130969124, 2130969125, 2130969204, 2130969451, 2130969519, 2130969549, 2130969551, 2130969552,
    2130969633
      };

  public static int arr_Q[] =
    { 
    16843072, 2130968892, 2130969254
      };

  public static int arr_R[] =
    { 
    16843039, 16843040, 16843840, 2130968678, 2130968703, 2130968704, 2130968705, 2130968706,
    2130968707, 2130968709, 2130968710, 2130968711, 2130968712, 2130969188, 2130969392, 2130969393, 2130969394,
    2130969549, 2130969551, 2130969552, 2130969555, 2130969664, 2130969672, 2130969677
      };

  public static int arr_p0[] =
    { 
    2130968627
      };

  public static int arr_q0[] =
    { 
    2130969618, 2130969675
      };

  /**
   * Begins with arr_c's value followed by the next integer, 16843072. Its entries from 2130968908
   * to 2130968914 are all in arr_Y5, which additionally holds 2130968910 and 2130968913 that this
   * array lacks.
   */
  public static int arr_r0[] =
    { 
    16843071, 16843072, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763,
    2130968764, 2130968908, 2130968909, 2130968911, 2130968912, 2130968914
      };

  public static int arr_t0[] =
    { 
    16843016, 2130968779, 2130968780, 2130968781
      };

  /**
   * Holds 42 ascending values, including the pair 2130969664 and 2130969672, which make up arr_k4
   * on their own.
   */
  public static int arr_u0[] =
    { 
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968785,
    2130968786, 2130968790, 2130968791, 2130968794, 2130968795, 2130968796, 2130968798, 2130968799, 2130968800,
    2130968801, 2130968802, 2130968803, 2130968804, 2130968809, 2130968810, 2130968811, 2130968813, 2130968829,
    2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969085, 2130969201, 2130969217,
    2130969222, 2130969637, 2130969664, 2130969672, 2130969682, 2130969851, 2130969866
      };

  public static int arr_k1[] =
    { 
    2130968784, 2130968805, 2130968806, 2130968807, 2130969661, 2130969697, 2130969699
      };

  public static int arr_l1[] =
    { 
    2130969238, 2130969240, 2130969241
      };

  public static int arr_p1[] =
    { 
    2130968825, 2130968828
      };

  public static int arr_s1[] =
    { 
    2130968826, 2130969423, 2130969662
      };

  public static int arr_w1[] =
    { 
    2130968840, 2130968841, 2130968842, 2130968915, 2130969103, 2130969104, 2130969105,
    2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969118, 2130969182, 2130969446, 2130969645,
    2130969647, 2130969741, 2130969895, 2130969897, 2130969898, 2130969905, 2130969908, 2130969911
      };

  public static int arr_x1[] =
    { 
    2130969298, 2130969299
      };

  public static int arr_y1[] =
    { 
    16843173, 16843551, 16844359, 2130968628, 2130969283
      };

  public static int arr_z1[] =
    { 
    16843015, 2130968746, 2130968756, 2130968757
      };

  /**
   * This array, arr_B1, arr_D1 and arr_x2 share a long common stretch of values from 2130969300
   * upward, but each adds or omits a few. For example, arr_D1 lacks 2130969318 and 2130969341,
   * which this array holds, so position-by-position reads give different values once the lists
   * diverge.
   */
  public static int arr_A1[] =
    { 
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636,
    2130968698, 2130968699, 2130968700, 2130968777, 2130968897, 2130968898, 2130969046, 2130969151, 2130969152,
    2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
    2130969162, 2130969163, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969191, 2130969300,
    2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
    2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
    2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
    2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
    2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
    2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
    2130969358, 2130969363, 2130969509, 2130969510, 2130969564, 2130969573, 2130969579, 2130969613, 2130969614,
    2130969615, 2130969935, 2130969937, 2130969939, 2130969958
      };

  /**
   * Differs from arr_A1 at the start, where it holds 16842965 through 16842969, and near the end,
   * where it includes 2130969359, which arr_A1 does not contain.
   */
  public static int arr_B1[] =
    { 
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968698, 2130968699, 2130968700, 2130968777,
    2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968894, 2130968897, 2130968898, 2130969151,
    2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
    2130969161, 2130969162, 2130969163, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969191,
    2130969292, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
    2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
    2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
    2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
    2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
    2130969344, 2130969345, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
    2130969354, 2130969355, 2130969358, 2130969359, 2130969363
      };

  public static int arr_C1[] =
    { 
    2130968900, 2130969578
      };

  public static int arr_D1[] =
    { 
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
    2130968633, 2130968636, 2130968698, 2130968699, 2130968700, 2130968777, 2130968893, 2130968897, 2130968898,
    2130969014, 2130969046, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
    2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969165, 2130969166, 2130969167,
    2130969168, 2130969169, 2130969191, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
    2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
    2130969315, 2130969316, 2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
    2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
    2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969342, 2130969343,
    2130969344, 2130969345, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
    2130969354, 2130969355, 2130969358, 2130969363, 2130969509, 2130969510, 2130969564, 2130969573, 2130969579,
    2130969615, 2130969937, 2130969939
      };

  public static int arr_E1[] =
    { 
    2130969282, 2130969739
      };

  public static int arr_F1[] =
    { 
    16842931, 2130969295, 2130969296, 2130969297, 2130969346, 2130969356, 2130969357
      };

  public static int arr_G1[] =
    { 
    2130968649, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992,
    2130968994, 2130968995, 2130968996, 2130969455
      };

  public static int arr_H1[] =
    { 
    2130968647, 2130968648, 2130968686, 2130968848, 2130969051, 2130969187, 2130969706,
    2130969873
      };

  /**
   * Its single value, 2130969068, recurs in at least ten other arrays, among them arr_a, arr_k,
   * arr_P, arr_J1, arr_N1, arr_P2, arr_N4, arr_P4, arr_L5 and arr_q6.
   */
  public static int arr_I1[] =
    { 
    2130969068
      };

  public static int arr_J1[] =
    { 
    2130968839, 2130969068, 2130969111, 2130969112, 2130969201, 2130969682, 2130969689
      };

  public static int arr_K1[] =
    { 
    2130968701, 2130968702
      };

  public static int arr_N1[] =
    { 
    16842766, 2130968678, 2130968679, 2130968716, 2130969068, 2130969085, 2130969126,
    2130969127, 2130969201, 2130969215, 2130969445, 2130969608, 2130969637, 2130969664, 2130969672, 2130969682,
    2130969947
      };

  /**
   * Its one value is the first element of arr_K1, which adds the next integer, 2130968702.
   */
  public static int arr_d2[] =
    { 
    2130968701
      };

  public static int arr_f2[] =
    { 
    2130969271, 2130969370
      };

  public static int arr_g2[] =
    { 
    2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178
      };

  public static int arr_h2[] =
    { 
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969170, 2130969179, 2130969180,
    2130969181, 2130969944
      };

  public static int arr_i2[] =
    { 
    16843017, 16843264, 2130969184
      };

  /**
   * arr_n2 holds the same values without the middle one, 16842960. Index 0 matches in both, but
   * index 1 gives 16842960 here and 16842961 in arr_n2, so positions do not line up past the
   * first.
   */
  public static int arr_m2[] =
    { 
    16842755, 16842960, 16842961
      };

  public static int arr_n2[] =
    { 
    16842755, 16842961
      };

  public static int arr_o2[] =
    { 
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
    16844049, 16844050, 16844051
      };

  public static int arr_p2[] =
    { 
    16843173, 16844052
      };

  public static int arr_q2[] =
    { 
    2130968630, 2130968713, 2130968740, 2130968916, 2130968984, 2130969231, 2130969232,
    2130969233, 2130969234, 2130969547, 2130969639, 2130969640, 2130969642, 2130969960
      };

  /**
   * Each of its seven values also appears, in the same relative order, inside arr_R.
   */
  public static int arr_r2[] =
    { 
    2130969392, 2130969393, 2130969394, 2130969549, 2130969551, 2130969552, 2130969555
      };

  public static int arr_s2[] =
    { 
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130968986, 2130969186, 2130969509, 2130969511, 2130969935, 2130969937,
    2130969939
      };

  /**
   * Shares its first sixteen values with arr_v2, but the last five are shifted by one. Here they
   * run from 2130969962 to 2130969966, and in arr_v2 from 2130969961 to 2130969965, so index 16
   * yields 2130969962 here but 2130969961 there.
   */
  public static int arr_t2[] =
    { 
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968986, 2130969186, 2130969509, 2130969511, 2130969937, 2130969939, 2130969962, 2130969963,
    2130969964, 2130969965, 2130969966
      };

  public static int arr_u2[] =
    { 
    2130968986, 2130969046, 2130969186, 2130969280, 2130969511, 2130969564, 2130969566,
    2130969567, 2130969568, 2130969569, 2130969700, 2130969937
      };

  public static int arr_v2[] =
    { 
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968986, 2130969186, 2130969509, 2130969511, 2130969937, 2130969939, 2130969961, 2130969962,
    2130969963, 2130969964, 2130969965
      };

  public static int arr_w2[] =
    { 
    2130969186, 2130969511, 2130969512, 2130969513, 2130969530, 2130969532, 2130969533,
    2130969941, 2130969942, 2130969943, 2130969955, 2130969956, 2130969957
      };

  public static int arr_x2[] =
    { 
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
    2130968698, 2130968699, 2130968700, 2130968777, 2130968897, 2130968898, 2130969191, 2130969300, 2130969301,
    2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
    2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
    2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
    2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969336, 2130969337, 2130969338,
    2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969347, 2130969348,
    2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969358, 2130969363,
    2130969444, 2130969448, 2130969458, 2130969462
      };

  public static int arr_y2[] =
    { 
    16842927, 16842948, 16843046, 16843047, 16843048, 2130969026, 2130969031, 2130969449,
    2130969681
      };

  public static int arr_z2[] =
    { 
    16842931, 16842996, 16842997, 16843137
      };

  public static int arr_A2[] =
    { 
    2130969235, 2130969239
      };

  public static int arr_B2[] =
    { 
    16843436, 16843437
      };

  public static int arr_C2[] =
    { 
    2130968671, 2130968672, 2130968673, 2130968674
      };

  public static int arr_H2[] =
    { 
    2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400
      };

  public static int arr_I2[] =
    { 
    16843296, 16843916, 2130969692, 2130969693, 2130969694, 2130969695
      };

  public static int arr_P2[] =
    { 
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968678, 2130968679,
    2130968925, 2130969068, 2130969216, 2130969218, 2130969219, 2130969220, 2130969223, 2130969224, 2130969637,
    2130969664, 2130969672, 2130969744, 2130969745, 2130969910
      };

  public static int arr_k3[] =
    { 
    16842766, 2130968783, 2130969661, 2130969699
      };

  public static int arr_p3[] =
    { 
    16843277, 2130969000, 2130969001, 2130969002, 2130969003, 2130969526, 2130969620,
    2130969979, 2130969980, 2130969981
      };

  public static int arr_y3[] =
    { 
    16843191, 16843192, 16843193, 16843194, 2130969252, 2130969264, 2130969265, 2130969272,
    2130969273, 2130969277
      };

  public static int arr_J3[] =
    { 
    16843237, 2130968761, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790,
    2130969637, 2130969664, 2130969672, 2130969733, 2130969744, 2130969745
      };

  public static int arr_U3[] =
    { 
    16843015, 2130968746, 2130968748, 2130968750, 2130968751, 2130968756, 2130968776,
    2130968792, 2130969089, 2130969096, 2130969949
      };

  public static int arr_f4[] =
    { 
    2130969734, 2130969735
      };

  public static int arr_g4[] =
    { 
    2130969027, 2130969029, 2130969030, 2130969032, 2130969289
      };

  /**
   * Both values also appear in arr_U3, and the second, 2130969949, is the only value of arr_H6.
   */
  public static int arr_h4[] =
    { 
    2130968756, 2130969949
      };

  /**
   * This pair also appears together in arr_R, arr_u0, arr_N1, arr_P2, arr_J3, arr_P4, arr_Y5,
   * arr_i6, arr_q6 and arr_a7, while arr_M4 holds only the first of the two.
   */
  public static int arr_k4[] =
    { 
    2130969664, 2130969672
      };

  public static int arr_n4[] =
    { 
    2130969876, 2130969877, 2130969878, 2130969928, 2130969929, 2130969930
      };

  /**
   * Differs from arr_s4 only in the first element, which is 16843958 here and 16842804 there. The
   * other two values, 16844159 and 2130969369, match at the same positions.
   */
  public static int arr_o4[] =
    { 
    16843958, 16844159, 2130969369
      };

  public static int arr_s4[] =
    { 
    16842804, 16844159, 2130969369
      };

  public static int arr_w4[] =
    { 
    2130968827, 2130969281
      };

  public static int arr_x4[] =
    { 
    2130969388, 2130969390, 2130969519, 2130969753, 2130969896
      };

  public static int arr_D4[] =
    { 
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
      };

  public static int arr_E4[] =
    { 
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968901,
    2130969223, 2130969224, 2130969529, 2130969679, 2130969918
      };

  public static int arr_F4[] =
    { 
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969607,
    2130969746
      };

  public static int arr_G4[] =
    { 
    2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468
      };

  public static int arr_H4[] =
    { 
    2130968633, 2130968636, 2130969046, 2130969508, 2130969510, 2130969564, 2130969613,
    2130969614, 2130969615, 2130969937
      };

  public static int arr_I4[] =
    { 
    2130969531, 2130969534
      };

  public static int arr_J4[] =
    { 
    2130968644, 2130968985, 2130969292, 2130969469, 2130969509, 2130969683
      };

  public static int arr_K4[] =
    { 
    2130969004, 2130969293
      };

  public static int arr_L4[] =
    { 
    2130969803, 2130969804, 2130969805
      };

  public static int arr_M4[] =
    { 
    16843093, 16843097, 16843173, 2130969391, 2130969664
      };

  public static int arr_N4[] =
    { 
    2130968678, 2130969068, 2130969250, 2130969251, 2130969256, 2130969257, 2130969261,
    2130969262, 2130969263, 2130969275, 2130969276, 2130969277, 2130969287, 2130969450
      };

  public static int arr_O4[] =
    { 
    2130969194, 2130969259, 2130969452, 2130969549, 2130969555
      };

  public static int arr_P4[] =
    { 
    16842931, 16842964, 16842973, 16843039, 2130968719, 2130969029, 2130969030, 2130969057,
    2130969068, 2130969194, 2130969251, 2130969253, 2130969255, 2130969256, 2130969257, 2130969258, 2130969263,
    2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969274, 2130969277,
    2130969278, 2130969450, 2130969664, 2130969672, 2130969747, 2130969748, 2130969749, 2130969750, 2130969919
      };

  public static int arr_x5[] =
    { 
    2130968824, 2130969801
      };

  public static int arr_y5[] =
    { 
    2130968650, 2130969043, 2130969044, 2130969045, 2130969368, 2130969440, 2130969447,
    2130969514, 2130969524, 2130969536, 2130969638, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718,
    2130969920, 2130969921, 2130969922
      };

  public static int arr_z5[] =
    { 
    16843126, 16843465, 2130969546
      };

  public static int arr_A5[] =
    { 
    2130969730
      };

  public static int arr_B5[] =
    { 
    16842972, 16843551, 2130969334, 2130969509, 2130969958
      };

  /**
   * Its single value is the middle element of arr_s1.
   */
  public static int arr_C5[] =
    { 
    2130969423
      };

  public static int arr_E5[] =
    { 
    2130969460, 2130969950
      };

  public static int arr_F5[] =
    { 
    2130969548, 2130969554
      };

  public static int arr_G5[] =
    { 
    16842948, 16842987, 16842993, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
    2130969294, 2130969635, 2130969705, 2130969720
      };

  public static int arr_H5[] =
    { 
    2130969244
      };

  public static int arr_J5[] =
    { 
    2130968708
      };

  public static int arr_L5[] =
    { 
    16842804, 16843087, 16843088, 2130969005, 2130969008, 2130969068, 2130969183, 2130969202,
    2130969519, 2130969744, 2130969745, 2130969894
      };

  public static int arr_M5[] =
    { 
    16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634,
    2130968635, 2130968652, 2130968829, 2130968891, 2130969007, 2130969189, 2130969194, 2130969202, 2130969225,
    2130969291, 2130969616, 2130969617, 2130969648, 2130969649, 2130969650, 2130969751, 2130969760, 2130969948,
    2130969959
      };

  public static int arr_N5[] =
    { 
    2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968926, 2130968927,
    2130968928, 2130968929, 2130968930
      };

  public static int arr_Y5[] =
    { 
    2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
    2130969664, 2130969672, 2130969744, 2130969745
      };

  public static int arr_i6[] =
    { 
    16843039, 16843040, 16843840, 2130968678, 2130968703, 2130968919, 2130969664, 2130969672
      };

  public static int arr_o6[] =
    { 
    16842766, 16842788, 16843078, 16843486, 16843487, 2130969192, 2130969193, 2130969284,
    2130969285, 2130969461, 2130969874, 2130969875, 2130969879, 2130969880, 2130969881, 2130969885, 2130969886,
    2130969887, 2130969891, 2130969924, 2130969925, 2130969926, 2130969931
      };

  public static int arr_p6[] =
    { 
    2130969702, 2130969703, 2130969704
      };

  public static int arr_q6[] =
    { 
    16843039, 2130968613, 2130968638, 2130968675, 2130968678, 2130968679, 2130969068,
    2130969441, 2130969664, 2130969672
      };

  public static int arr_B6[] =
    { 
    16842930, 16843126, 16843131, 16843362, 2130969587
      };

  public static int arr_C6[] =
    { 
    16842960, 2130968899
      };

  public static int arr_D6[] =
    { 
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
      };

  /**
   * Its single value, 16843161, is also the second element of arr_i and the first element of
   * arr_j.
   */
  public static int arr_E6[] =
    { 
    16843161
      };

  public static int arr_F6[] =
    { 
    2130969009
      };

  public static int arr_G6[] =
    { 
    16843044, 16843045, 16843074, 2130969687, 2130969713, 2130969764, 2130969765, 2130969769,
    2130969882, 2130969883, 2130969884, 2130969923, 2130969933, 2130969934
      };

  public static int arr_H6[] =
    { 
    2130969949
      };

  public static int arr_I6[] =
    { 
    16842754, 16842994, 16843087
      };

  public static int arr_J6[] =
    { 
    2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778,
    2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787,
    2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969795, 2130969796, 2130969798,
    2130969799, 2130969800
      };

  public static int arr_K6[] =
    { 
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130969171, 2130969180, 2130969806, 2130969861
      };

  public static int arr_Y6[] =
    { 
    2130969856
      };

  /**
   * Ascends throughout. Seven values starting with 16842766 come before the first value above two
   * billion, 2130968724, and the list ends with 2130969757 through 2130969759.
   */
  public static int arr_a7[] =
    { 
    16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968724,
    2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733,
    2130968734, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969075, 2130969076,
    2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969090, 2130969091, 2130969092,
    2130969093, 2130969094, 2130969095, 2130969097, 2130969098, 2130969102, 2130969196, 2130969197, 2130969198,
    2130969199, 2130969207, 2130969208, 2130969209, 2130969210, 2130969559, 2130969560, 2130969561, 2130969562,
    2130969563, 2130969575, 2130969576, 2130969577, 2130969604, 2130969605, 2130969606, 2130969664, 2130969672,
    2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969757, 2130969758,
    2130969759
      };

  public static int arr_t8[] =
    { 
    16842804, 2130969083, 2130969084
      };

  public static int arr_x8[] =
    { 
    16842927, 16843072, 2130968747, 2130968837, 2130968838, 2130968902, 2130968903,
    2130968904, 2130968905, 2130968906, 2130968907, 2130969387, 2130969389, 2130969442, 2130969450, 2130969517,
    2130969518, 2130969587, 2130969752, 2130969754, 2130969755, 2130969895, 2130969899, 2130969900, 2130969901,
    2130969902, 2130969903, 2130969904, 2130969906, 2130969907
      };

  public static int arr_y8[] =
    { 
    16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968678
      };

  public static int arr_z8[] =
    { 
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
    16843770, 16843840, 2130969935
      };

  public static int arr_A8[] =
    { 
    16842960, 2130968658, 2130968895, 2130968896, 2130969062, 2130969293, 2130969506,
    2130969564, 2130969721, 2130969936, 2130969938
      };

  public static int arr_B8[] =
    { 
    2130968899, 2130969629, 2130969630, 2130969631, 2130969632
      };

  public static int arr_C8[] =
    { 
    16842752, 16842970, 2130969550, 2130969553, 2130969872
      };

  public static int arr_D8[] =
    { 
    16842964, 2130968678, 2130968679
      };

  /**
   * Its single value is the first element of arr_A1, arr_B1, arr_D1, arr_x2 and arr_G5, and the
   * second element of arr_y2.
   */
  public static int arr_E8[] =
    { 
    16842948
      };

  /**
   * Holds three ascending values. 16842994 is shared with arr_g, where it comes first, and with
   * arr_I6, where it comes second.
   */
  public static int arr_F8[] =
    { 
    16842960, 16842994, 16842995
      };

}
