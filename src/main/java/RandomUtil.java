/*
 * Gives a uniform-style random int in an inclusive range from one shared Random. Its static
 * initializer also fills two per-degree lookup tables, for sine and tangent. The tables are local
 * to that block.
 */
import java.util.Random;

public final class RandomUtil {
   private static final Random random = new Random();

   /**
    * Requires max >= min. If max == min - 1 the divisor is zero and this throws
    * ArithmeticException.
    */
   public static final int randomInRange(int min, int max) {
      // Shifting right by one without sign clears the sign bit, so the value lies in 0..2^31-1 and
      // the remainder is never negative. For min=3, max=7 it takes value % 5 to get 0..4, then
      // adds 3 to give 3..7.
      return (random.nextInt() >>> 1) % (max - min + 1) + min;
   }

   static {
      // fixed-point (x 2^20) per-degree tables, built but never stored
      int[] sinTable = new int[91];
      // Each index is a whole angle in degrees from 0 to 90, hence 91 slots. Each value is the
      // sine times 2^20, so 0 here and exactly 1048576 at 90.
      sinTable[0] = 0;
      sinTable[90] = 1048576;
      // The two ends and the 45-degree midpoint are set first, then the rest count down from 89.
      // Any index left out would keep the default 0, so each of 1 to 89 must be assigned once.
      sinTable[45] = 741455;
      sinTable[89] = 1048416;
      sinTable[88] = 1047937;
      sinTable[87] = 1047138;
      sinTable[86] = 1046021;
      sinTable[85] = 1044585;
      sinTable[84] = 1042831;
      sinTable[83] = 1040760;
      sinTable[82] = 1038371;
      sinTable[81] = 1035666;
      sinTable[80] = 1032645;
      sinTable[79] = 1029310;
      sinTable[78] = 1025662;
      sinTable[77] = 1021701;
      sinTable[76] = 1017428;
      sinTable[75] = 1012846;
      sinTable[74] = 1007955;
      sinTable[73] = 1002758;
      sinTable[72] = 997255;
      sinTable[71] = 991448;
      sinTable[70] = 985339;
      sinTable[69] = 978930;
      sinTable[68] = 972222;
      sinTable[67] = 965219;
      sinTable[66] = 957921;
      sinTable[65] = 950332;
      sinTable[64] = 942453;
      sinTable[63] = 934288;
      sinTable[62] = 925837;
      sinTable[61] = 917105;
      sinTable[60] = 908093;
      sinTable[59] = 898805;
      sinTable[58] = 889242;
      sinTable[57] = 879409;
      sinTable[56] = 869308;
      sinTable[55] = 858943;
      sinTable[54] = 848315;
      sinTable[53] = 837430;
      sinTable[52] = 826289;
      sinTable[51] = 814896;
      sinTable[50] = 803255;
      sinTable[49] = 791370;
      sinTable[48] = 779243;
      sinTable[47] = 766879;
      sinTable[46] = 754282;
      sinTable[44] = 728402;
      sinTable[43] = 715127;
      sinTable[42] = 701634;
      sinTable[41] = 687927;
      sinTable[40] = 674011;
      sinTable[39] = 659890;
      sinTable[38] = 645567;
      sinTable[37] = 631048;
      sinTable[36] = 616337;
      sinTable[35] = 601438;
      sinTable[34] = 586356;
      sinTable[33] = 571095;
      sinTable[32] = 555660;
      sinTable[31] = 540056;
      // Worked check: 524287 / 1048576 is one unit below exactly half, which matches sin 30
      // degrees = 0.5.
      sinTable[30] = 524287;
      sinTable[29] = 508359;
      sinTable[28] = 492276;
      sinTable[27] = 476043;
      sinTable[26] = 459665;
      sinTable[25] = 443147;
      sinTable[24] = 426494;
      sinTable[23] = 409711;
      sinTable[22] = 392803;
      sinTable[21] = 375776;
      sinTable[20] = 358634;
      sinTable[19] = 341382;
      sinTable[18] = 324027;
      sinTable[17] = 306573;
      sinTable[16] = 289026;
      sinTable[15] = 271391;
      sinTable[14] = 253673;
      sinTable[13] = 235878;
      sinTable[12] = 218011;
      sinTable[11] = 200077;
      sinTable[10] = 182083;
      sinTable[9] = 164033;
      sinTable[8] = 145933;
      sinTable[7] = 127789;
      sinTable[6] = 109606;
      sinTable[5] = 91389;
      sinTable[4] = 73144;
      sinTable[3] = 54878;
      sinTable[2] = 36594;
      // 18300 / 1048576 is about 0.01745, the sine of one degree.
      sinTable[1] = 18300;
      // Same degree index, same 2^20 scale and same fill order as the sine table.
      int[] tanTable = new int[91];
      tanTable[0] = 0;
      // The tangent at 90 degrees has no finite value, so this slot holds Integer.MAX_VALUE, the
      // largest int.
      tanTable[90] = 2147483647;
      // 1048575 is one below 2^20, which stands for a tangent of 1.0.
      tanTable[45] = 1048575;
      // Values climb steeply near 90 degrees: 60072878 / 1048576 is about 57.29.
      tanTable[89] = 60072878;
      tanTable[88] = 30027287;
      tanTable[87] = 20008021;
      tanTable[86] = 14995335;
      tanTable[85] = 11985278;
      tanTable[84] = 9976534;
      tanTable[83] = 8539966;
      tanTable[82] = 7461005;
      tanTable[81] = 6620448;
      tanTable[80] = 5946770;
      tanTable[79] = 5394455;
      tanTable[78] = 4933162;
      tanTable[77] = 4541881;
      tanTable[76] = 4205608;
      tanTable[75] = 3913338;
      tanTable[74] = 3656819;
      tanTable[73] = 3429737;
      tanTable[72] = 3227185;
      tanTable[71] = 3045285;
      tanTable[70] = 2880938;
      tanTable[69] = 2731633;
      tanTable[68] = 2595316;
      tanTable[67] = 2470290;
      tanTable[66] = 2355140;
      tanTable[65] = 2248678;
      tanTable[64] = 2149899;
      tanTable[63] = 2057946;
      tanTable[62] = 1972084;
      tanTable[61] = 1891681;
      tanTable[60] = 1816186;
      tanTable[59] = 1745123;
      tanTable[58] = 1678072;
      tanTable[57] = 1614665;
      tanTable[56] = 1554577;
      tanTable[55] = 1497521;
      tanTable[54] = 1443241;
      tanTable[53] = 1391507;
      tanTable[52] = 1342116;
      tanTable[51] = 1294883;
      tanTable[50] = 1249644;
      tanTable[49] = 1206248;
      tanTable[48] = 1164561;
      tanTable[47] = 1124460;
      tanTable[46] = 1085832;
      tanTable[44] = 1012598;
      tanTable[43] = 977812;
      tanTable[42] = 944142;
      tanTable[41] = 911513;
      tanTable[40] = 879859;
      tanTable[39] = 849120;
      tanTable[38] = 819237;
      tanTable[37] = 790158;
      tanTable[36] = 761835;
      tanTable[35] = 734220;
      tanTable[34] = 707273;
      tanTable[33] = 680953;
      tanTable[32] = 655223;
      tanTable[31] = 630048;
      // 605395 / 1048576 is about 0.577, the tangent of 30 degrees.
      tanTable[30] = 605395;
      tanTable[29] = 581235;
      tanTable[28] = 557537;
      tanTable[27] = 534276;
      tanTable[26] = 511424;
      tanTable[25] = 488959;
      tanTable[24] = 466856;
      tanTable[23] = 445094;
      tanTable[22] = 423652;
      tanTable[21] = 402510;
      tanTable[20] = 381650;
      tanTable[19] = 361053;
      tanTable[18] = 340702;
      tanTable[17] = 320581;
      tanTable[16] = 300674;
      tanTable[15] = 280965;
      tanTable[14] = 261439;
      tanTable[13] = 242082;
      tanTable[12] = 222881;
      tanTable[11] = 203822;
      tanTable[10] = 184892;
      tanTable[9] = 166078;
      tanTable[8] = 147367;
      tanTable[7] = 128748;
      tanTable[6] = 110209;
      tanTable[5] = 91738;
      tanTable[4] = 73323;
      tanTable[3] = 54953;
      tanTable[2] = 36617;
      // At small angles tangent and sine nearly agree: 18302 here against 18300 in the sine table.
      tanTable[1] = 18302;
   }
}
