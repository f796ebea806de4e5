/*
 * Builds a table of 313 string slots once, when the class loads, from a 3080-byte array, and
 * serves those strings by index to a Gson JsonWriter, either as property names or as string
 * values. The static initializer fills the byte array, sets seed and then calls initStrings.
 * initStrings calls decode once per filled slot, passing a start offset, a length byte and an xor
 * value, and decode reads the static data field directly. The order therefore matters: data must
 * be published before initStrings runs. After loading, writeName and writeValue only read the
 * finished array, so one index gives the same text whether it is written as a name or as a value.
 */
package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Stateless apart from its static tables, so any number of instances share one decoded string
 * array; an instance carries nothing but the two write methods.
 */
public final class StringTable implements FieldWriter {

    /**
     * Filled exactly once by the static initializer from the result of initStrings; both write
     * methods index into it.
     */
    private static final String[] strings;

    /**
     * Left as a non-final static because decode reads the table through this field rather than
     * through a parameter; the initializer assigns it before any decode call.
     */
    private static byte[] data;
    /**
     * Fixed at 85 and used by initStrings to compute some offsets and one xor argument, for
     * example seed | 0x88, which is 0x55 | 0x88 = 0xDD = 221.
     */
    public static final int seed;
    static {
        // Any failure here escapes through rethrow. The JVM reports a non-Error exception thrown
        // from a static initializer as ExceptionInInitializerError, and after that the class
        // cannot be used.
        try {
            // This local array shadows the static field of the same name until it is fully copied,
            // so decode never sees a partly filled table through the field.
            final byte[] data = new byte[3080];
            // ISO-8859-1 maps each char from U+0000 to U+00FF to exactly one byte of the same
            // value, so char positions in the literal equal byte positions in the table.
            final byte[] hard_data = "".getBytes("ISO-8859-1");
            // The fixed 3080-byte length bounds every offset that decode may later read; indexes
            // past it throw ArrayIndexOutOfBoundsException during class loading.
            System.arraycopy(hard_data, 0, data, 0, 3080);
            // The table must be published here, before initStrings, because decode reads
            // StringTable.data and not the local copy.
            StringTable.data = data;
            // Assigned inside the try so that it is set before initStrings uses it in offset
            // arithmetic; the compiler accepts this for a final field because the catch always
            // ends in a throw.
            seed = 85;

            // Runs last because it depends on both data and seed being set.
            strings = initStrings();
        } catch (Throwable e) {
            // The throw keyword tells the compiler this path never completes normally, which keeps
            // the final fields definitely assigned; rethrow itself does the actual throwing.
            throw rethrow(e);
        }
    }

    /**
     * Fills the slots in a scrambled index order with one decode call each. The result of a call
     * depends only on its three arguments and the table, so the order of the calls does not change
     * any string. Any slot of the 313 that no line sets stays null.
     */
    private static String[] initStrings() {
        // The length of 313 fixes the valid index range, 0 to 312, for writeName and writeValue.
        final String[] strings = new String[313];

        // In the first few calls even the start offset is a table byte. It is widened to short and
        // so lies between -128 and 127, and decode adds 4 to it.
        strings[49] = decode(data[29], data[1346], data[669]);
        strings[50] = decode(data[18], data[36], data[215]);
        strings[95] = decode(data[792], data[215], data[27]);
        strings[201] = decode(data[52], data[669], data[18]);
        strings[0] = decode(data[357], data[21], data[669]);
        strings[12] = decode(data[1195], data[215], data[272]);
        // From here on the start offset is mostly a literal or is computed from seed. The other
        // two arguments are still single table bytes; a byte passed as xor is widened to int with
        // its sign kept.
        strings[98] = decode((short) 62, data[503], data[215]);
        // The start offset here is itself read from the table and then lowered by one, so this
        // slot's position depends on the table contents.
        strings[260] = decode((short) (data[248] - 1), data[13], data[43]);
        // seed - 4 gives 85 - 4 = 81, so decode starts its position at 85.
        strings[293] = decode((short) (seed - 4), data[215], data[32]);
        // seed + 3 gives 88.
        strings[125] = decode((short) (seed + 3), data[571], data[81]);
        strings[68] = decode((short) 101, data[669], data[260]);
        strings[223] = decode((short) 110, data[1346], data[81]);
        strings[153] = decode((short) 115, data[33], data[2361]);
        strings[23] = decode((short) 121, data[47], data[3]);
        strings[26] = decode((short) 137, data[503], data[669]);
        strings[99] = decode((short) 145, data[81], data[81]);
        strings[114] = decode((short) 160, data[13], data[815]);
        strings[119] = decode((short) 171, data[36], data[503]);
        strings[66] = decode((short) 192, data[669], data[36]);
        strings[164] = decode((short) 201, data[47], data[32]);
        strings[235] = decode((short) 217, data[792], data[134]);
        // seed | 0x88 gives 0x55 | 0x88 = 0xDD = 221. The bits do not overlap, so the OR acts as
        // an addition here.
        strings[115] = decode((short) (seed | 0x88), data[1346], data[13]);
        strings[40] = decode((short) 226, data[1562], data[13]);
        strings[21] = decode((short) 229, data[503], data[669]);
        strings[18] = decode((short) 237, data[81], data[32]);
        strings[106] = decode((short) 252, data[33], data[14]);
        strings[225] = decode((short) 258, data[669], data[134]);
        strings[123] = decode((short) 267, data[1562], data[20]);
        strings[133] = decode((short) 270, data[27], data[215]);
        strings[104] = decode((short) 282, data[1346], data[81]);
        strings[107] = decode((short) 287, data[503], data[20]);
        strings[276] = decode((short) 295, data[6], data[18]);
        strings[116] = decode((short) 313, data[13], data[669]);
        strings[146] = decode((short) 324, data[169], data[18]);
        // seed | 0x100 gives 85 | 256 = 341.
        strings[270] = decode((short) (seed | 0x100), data[571], data[13]);
        strings[158] = decode((short) 354, data[27], data[260]);
        strings[54] = decode((short) 366, data[1346], data[18]);
        strings[264] = decode((short) 371, data[503], data[18]);
        strings[30] = decode((short) 379, data[33], data[215]);
        strings[300] = decode((short) 385, data[792], data[81]);
        strings[155] = decode((short) 389, data[503], data[18]);
        strings[182] = decode((short) 397, data[1562], data[43]);
        strings[129] = decode((short) 400, data[571], data[81]);
        strings[81] = decode((short) 413, data[1346], data[193]);
        strings[238] = decode((short) 418, data[272], data[27]);
        strings[29] = decode((short) 428, data[215], data[503]);
        strings[290] = decode((short) 435, data[272], data[32]);
        strings[168] = decode((short) 445, data[27], data[20]);
        strings[212] = decode((short) 457, data[215], data[6]);
        strings[112] = decode((short) 464, data[669], data[669]);
        strings[210] = decode((short) 473, data[33], data[215]);
        // seed | 0x18a gives 0x055 | 0x18A = 0x1DF = 479. Here the bits overlap, so the result is
        // less than the sum 85 + 394.
        strings[135] = decode((short) (seed | 0x18a), data[669], data[81]);
        strings[41] = decode((short) 488, data[1346], data[134]);
        strings[83] = decode((short) 493, data[669], data[215]);
        strings[77] = decode((short) 502, data[215], data[669]);
        strings[8] = decode((short) (seed | 0x1a8), data[503], data[669]);
        strings[292] = decode((short) 517, data[1346], data[32]);
        strings[82] = decode((short) 522, data[272], data[32]);
        strings[172] = decode((short) 532, data[215], data[669]);
        strings[2] = decode((short) 539, data[33], data[215]);
        strings[34] = decode((short) 545, data[10], data[669]);
        strings[273] = decode((short) 574, data[1346], data[3]);
        strings[33] = decode((short) 579, data[215], data[865]);
        strings[11] = decode((short) 586, data[13], data[134]);
        strings[255] = decode((short) (seed | 0x200), data[18], data[215]);
        strings[24] = decode((short) 622, data[21], data[272]);
        strings[171] = decode((short) 636, data[503], data[36]);
        strings[187] = decode((short) 644, data[1346], data[20]);
        strings[39] = decode((short) 649, data[272], data[32]);
        strings[189] = decode((short) 659, data[47], data[18]);
        strings[230] = decode((short) 675, data[503], data[36]);
        strings[199] = decode((short) 683, data[13], data[669]);
        strings[188] = decode((short) 694, data[13], data[32]);
        strings[239] = decode((short) 705, data[33], data[669]);
        strings[251] = decode((short) 711, data[13], data[669]);
        strings[53] = decode((short) 722, data[47], data[3]);
        strings[228] = decode((short) 738, data[47], data[20]);
        strings[17] = decode((short) 754, data[178], data[669]);
        strings[37] = decode((short) 774, data[503], data[10]);
        strings[253] = decode((short) 782, data[503], data[215]);
        strings[42] = decode((short) 790, data[47], data[43]);
        strings[44] = decode((short) 806, data[571], data[6]);
        strings[295] = decode((short) 819, data[571], data[32]);
        strings[28] = decode((short) 832, data[47], data[43]);
        strings[234] = decode((short) 848, data[503], data[669]);
        strings[237] = decode((short) 856, data[18], data[20]);
        strings[240] = decode((short) 881, data[33], data[32]);
        strings[27] = decode((short) (seed | 0x322), data[272], data[82]);
        strings[209] = decode((short) 897, data[13], data[503]);
        strings[175] = decode((short) 908, data[81], data[81]);
        strings[247] = decode((short) 923, data[33], data[81]);
        strings[165] = decode((short) 929, data[81], data[32]);
        strings[103] = decode((short) 944, data[13], data[503]);
        strings[310] = decode((short) 955, data[669], data[18]);
        strings[94] = decode((short) 964, data[792], data[669]);
        strings[246] = decode((short) 968, data[215], data[13]);
        strings[61] = decode((short) 975, data[178], data[669]);
        strings[75] = decode((short) 995, data[571], data[669]);
        strings[233] = decode((short) 1008, data[792], data[571]);
        strings[100] = decode((short) 1012, data[21], data[3]);
        strings[283] = decode((short) 1026, data[272], data[272]);
        strings[306] = decode((short) 1036, data[6], data[669]);
        strings[301] = decode((short) 1054, data[27], data[260]);
        strings[218] = decode((short) 1066, data[1562], data[178]);
        strings[122] = decode((short) 1069, data[464], data[81]);
        // Unary minus promotes the byte to int before the cast back, so a table byte of -128
        // becomes 128 and then casts back to -128; every other value simply changes sign.
        strings[67] = decode((short) 1071, data[669], (byte) -data[3059]);
        strings[248] = decode((short) 1080, data[1562], data[32]);
        strings[179] = decode((short) 1083, data[81], data[260]);
        strings[57] = decode((short) 1098, data[215], data[81]);
        strings[303] = decode((short) 1105, data[13], data[13]);
        strings[51] = decode((short) 1116, data[272], data[43]);
        strings[162] = decode((short) 1126, data[33], data[43]);
        strings[71] = decode((short) 1132, data[272], data[6]);
        strings[287] = decode((short) 1142, data[272], data[272]);
        strings[217] = decode((short) 1152, data[669], data[36]);
        strings[279] = decode((short) 1161, data[792], data[20]);
        strings[242] = decode((short) 1165, data[27], data[20]);
        strings[281] = decode((short) 1177, data[464], data[669]);
        strings[311] = decode((short) 1179, data[81], data[81]);
        strings[38] = decode((short) 1194, data[33], data[669]);
        strings[148] = decode((short) 1200, data[33], data[13]);
        strings[86] = decode((short) 1206, data[33], data[272]);
        strings[144] = decode((short) 1212, data[792], data[18]);
        strings[47] = decode((short) 1216, data[169], data[669]);
        strings[269] = decode((short) 1233, data[571], data[13]);
        strings[222] = decode((short) 1246, data[1346], data[52]);
        strings[110] = decode((short) 1251, data[260], data[18]);
        strings[302] = decode((short) 1270, data[571], data[215]);
        strings[20] = decode((short) 1283, data[33], data[21]);
        strings[213] = decode((short) 1289, data[81], data[669]);
        strings[137] = decode((short) 1304, data[1562], data[21]);
        strings[9] = decode((short) 1307, data[792], data[1243]);
        strings[216] = decode((short) 1311, data[1346], data[52]);
        strings[74] = decode((short) 1316, data[272], data[32]);
        strings[7] = decode((short) 1326, data[215], data[215]);
        strings[221] = decode((short) 1333, data[1346], data[669]);
        strings[85] = decode((short) 1338, data[669], data[272]);
        strings[72] = decode((short) 1347, data[21], data[20]);
        strings[16] = decode((short) 1361, data[503], data[669]);
        strings[139] = decode((short) 1369, data[272], data[669]);
        strings[76] = decode((short) 1379, data[792], data[81]);
        strings[236] = decode((short) 1383, data[1346], data[20]);
        strings[140] = decode((short) 1388, data[571], data[215]);
        strings[284] = decode((short) 1401, data[215], data[18]);
        strings[101] = decode((short) 1408, data[33], data[503]);
        strings[224] = decode((short) 1414, data[6], data[215]);
        strings[3] = decode((short) 1432, data[571], data[669]);
        strings[308] = decode((short) 1445, data[503], data[669]);
        strings[170] = decode((short) 1453, data[669], data[18]);
        strings[97] = decode((short) 1462, data[3], data[20]);
        strings[205] = decode((short) 1489, data[6], data[81]);
        strings[204] = decode((short) 1507, data[792], data[43]);
        strings[150] = decode((short) 1511, data[33], data[669]);
        strings[232] = decode((short) 1517, data[464], data[503]);
        strings[126] = decode((short) 1519, data[215], data[3]);
        strings[257] = decode((short) 1526, data[503], data[215]);
        strings[163] = decode((short) 1534, data[27], data[669]);
        strings[176] = decode((short) 1546, data[81], data[669]);
        strings[31] = decode((short) 1561, data[33], data[13]);
        strings[307] = decode((short) 1567, data[669], data[27]);
        strings[13] = decode((short) 1576, data[33], data[669]);
        strings[142] = decode((short) 1582, data[13], data[13]);
        strings[145] = decode((short) 1593, data[1562], data[20]);
        strings[280] = decode((short) 1596, data[33], data[32]);
        strings[262] = decode((short) 1602, data[260], data[215]);
        strings[141] = decode((short) (seed | 0x600), data[20], data[20]);
        strings[46] = decode((short) 1647, data[669], data[178]);
        strings[55] = decode((short) 1656, data[669], data[669]);
        strings[208] = decode((short) 1665, data[669], data[32]);
        strings[6] = decode((short) 1674, data[215], data[669]);
        strings[305] = decode((short) 1681, data[260], data[503]);
        strings[91] = decode((short) 1700, data[272], data[32]);
        strings[254] = decode((short) 1710, data[47], data[13]);
        strings[102] = decode((short) 1726, data[503], data[18]);
        strings[286] = decode((short) 1734, data[33], data[669]);
        strings[196] = decode((short) 1740, data[178], data[13]);
        strings[214] = decode((short) 1760, data[178], data[20]);
        strings[173] = decode((short) 1780, data[39], data[81]);
        // seed | 0x6a0 gives 0x6F5 = 1781.
        strings[245] = decode((short) (seed | 0x6a0), data[1562], data[21]);
        strings[159] = decode((short) 1784, data[1346], data[32]);
        strings[312] = decode((short) (seed | 0x6a8), data[33], data[36]);
        strings[43] = decode((short) 1795, data[792], data[116]);
        strings[266] = decode((short) 1799, data[792], data[260]);
        strings[117] = decode((short) 1803, data[571], data[215]);
        strings[69] = decode((short) 1816, data[81], data[20]);
        strings[197] = decode((short) 1831, data[503], data[20]);
        strings[252] = decode((short) 1839, data[81], data[272]);
        strings[93] = decode((short) 1854, data[13], data[3]);
        strings[64] = decode((short) 1865, data[6], data[669]);
        strings[96] = decode((short) 1883, data[503], data[43]);
        strings[298] = decode((short) 1891, data[669], data[215]);
        strings[166] = decode((short) 1900, data[169], data[272]);
        strings[231] = decode((short) (seed | 0x728), data[669], data[3]);
        strings[207] = decode((short) 1926, data[81], data[272]);
        strings[249] = decode((short) 1941, data[272], data[43]);
        strings[297] = decode((short) 1951, data[1346], data[18]);
        strings[52] = decode((short) 1956, data[215], data[20]);
        strings[70] = decode((short) 1963, data[1346], data[166]);
        strings[261] = decode((short) 1968, data[669], data[43]);
        strings[304] = decode((short) 1977, data[669], data[27]);
        strings[109] = decode((short) 1986, data[13], data[503]);
        strings[268] = decode((short) 1997, data[792], data[14]);
        strings[124] = decode((short) 2001, data[1346], data[178]);
        strings[167] = decode((short) 2006, data[215], data[81]);
        strings[60] = decode((short) (seed | 0x788), data[503], data[43]);
        strings[177] = decode((short) 2021, data[503], data[18]);
        strings[111] = decode((short) 2029, data[43], data[669]);
        strings[73] = decode((short) 2053, data[571], data[178]);
        strings[14] = decode((short) 2066, data[792], data[13]);
        strings[19] = decode((short) 2070, data[169], data[32]);
        strings[118] = decode((short) 2087, data[21], data[32]);
        strings[121] = decode((short) 2101, data[13], data[669]);
        strings[108] = decode((short) 2112, data[503], data[215]);
        strings[289] = decode((short) 2120, data[20], data[20]);
        strings[160] = decode((short) 2146, data[21], data[215]);
        strings[191] = decode((short) 2160, data[13], data[13]);
        strings[229] = decode((short) 2171, data[47], data[178]);
        strings[278] = decode((short) 2187, data[33], data[73]);
        strings[198] = decode((short) 2193, data[1346], data[36]);
        strings[120] = decode((short) 2198, data[792], data[20]);
        strings[192] = decode((short) 2202, data[503], data[20]);
        // The xor argument here is the literal seed - 2, that is 83, instead of a table byte.
        strings[277] = decode((short) 2210, data[33], (byte) (seed - 2));
        strings[226] = decode((short) 2216, data[13], data[215]);
        strings[89] = decode((short) 2227, data[792], data[215]);
        strings[174] = decode((short) 2231, data[464], data[159]);
        strings[309] = decode((short) 2233, data[27], data[186]);
        strings[220] = decode((short) 2245, data[1562], data[272]);
        strings[244] = decode((short) 2248, data[272], data[503]);
        strings[285] = decode((short) 2258, data[792], data[260]);
        strings[219] = decode((short) 2262, data[1562], data[272]);
        strings[267] = decode((short) 2265, data[13], data[669]);
        strings[5] = decode((short) 2276, data[669], data[13]);
        strings[202] = decode((short) 2285, data[272], data[20]);
        strings[299] = decode((short) (seed | 0x8a2), data[571], data[13]);
        strings[134] = decode((short) 2308, data[792], data[32]);
        strings[288] = decode((short) 2312, data[792], data[260]);
        strings[35] = decode((short) 2316, data[503], data[380]);
        strings[113] = decode((short) 2324, data[215], data[27]);
        strings[79] = decode((short) 2331, data[272], data[43]);
        strings[90] = decode((short) 2341, data[1346], data[669]);
        strings[128] = decode((short) 2346, data[13], data[215]);
        strings[271] = decode((short) 2357, data[13], data[215]);
        strings[130] = decode((short) 2368, data[571], data[669]);
        strings[59] = decode((short) 2381, data[33], data[18]);
        strings[190] = decode((short) 2387, data[503], data[3]);
        strings[258] = decode((short) 2395, data[272], data[272]);
        strings[263] = decode((short) 2405, data[169], data[10]);
        strings[56] = decode((short) 2422, data[503], data[3]);
        strings[227] = decode((short) 2430, data[215], data[43]);
        strings[88] = decode((short) 2437, data[1346], data[215]);
        strings[147] = decode((short) 2442, data[1562], data[20]);
        strings[84] = decode((short) 2445, data[571], data[215]);
        strings[215] = decode((short) 2458, data[272], data[669]);
        strings[211] = decode((short) 2468, data[27], data[669]);
        strings[78] = decode((short) 2480, data[792], data[178]);
        strings[58] = decode((short) 2484, data[33], data[6]);
        strings[25] = decode((short) 2490, data[272], data[20]);
        strings[195] = decode((short) 2500, data[33], data[13]);
        strings[194] = decode((short) 2506, data[10], data[20]);
        strings[296] = decode((short) 2535, data[27], data[32]);
        strings[154] = decode((short) 2547, data[669], data[178]);
        strings[169] = decode((short) 2556, data[81], data[32]);
        strings[62] = decode((short) 2571, data[81], data[669]);
        strings[250] = decode((short) 2586, data[27], data[215]);
        strings[63] = decode((short) 2598, data[272], data[215]);
        strings[241] = decode((short) 2608, data[1562], data[669]);
        strings[156] = decode((short) 2611, data[669], data[669]);
        strings[184] = decode((short) 2620, data[47], data[36]);
        strings[138] = decode((short) 2636, data[1562], data[6]);
        strings[259] = decode((short) 2639, data[792], data[669]);
        strings[143] = decode((short) 2643, data[792], data[13]);
        strings[203] = decode((short) (seed | 0xa02), data[27], data[32]);
        strings[193] = decode((short) 2659, data[1346], data[272]);
        strings[161] = decode((short) 2664, data[215], data[32]);
        strings[291] = decode((short) 2671, data[81], data[134]);
        strings[87] = decode((short) 2686, data[503], data[2361]);
        strings[10] = decode((short) 2694, data[215], data[18]);
        strings[275] = decode((short) 2701, data[503], data[20]);
        strings[272] = decode((short) 2709, data[27], data[27]);
        strings[185] = decode((short) 2721, data[1346], data[43]);
        strings[65] = decode((short) 2726, data[792], data[215]);
        strings[22] = decode((short) 2730, data[1562], data[193]);
        strings[183] = decode((short) 2733, data[215], data[18]);
        strings[48] = decode((short) 2740, data[33], data[18]);
        strings[136] = decode((short) 2746, data[39], data[865]);
        strings[1] = decode((short) 2747, data[571], data[215]);
        strings[200] = decode((short) 2760, data[39], data[36]);
        strings[132] = decode((short) 2761, data[1346], data[215]);
        strings[152] = decode((short) 2766, data[571], data[503]);
        strings[274] = decode((short) 2779, data[792], data[272]);
        strings[92] = decode((short) (seed | 0xa8a), data[21], data[215]);
        strings[181] = decode((short) 2797, data[464], data[18]);
        strings[4] = decode((short) 2799, data[47], data[669]);
        strings[265] = decode((short) (seed | 0xaaa), data[13], data[18]);
        strings[180] = decode((short) 2826, data[6], data[215]);
        strings[36] = decode((short) 2844, data[36], data[43]);
        strings[243] = decode((short) 2865, data[21], data[10]);
        strings[45] = decode((short) 2879, data[13], data[27]);
        strings[186] = decode((short) 2890, data[36], data[20]);
        strings[105] = decode((short) (seed | 0xb0a), data[178], data[43]);
        strings[149] = decode((short) 2931, data[33], data[27]);
        strings[282] = decode((short) 2937, data[33], data[215]);
        strings[151] = decode((short) (seed | 0xb2a), data[215], data[43]);
        strings[256] = decode((short) 2950, data[503], data[669]);
        strings[294] = decode((short) 2958, data[13], data[669]);
        strings[32] = decode((short) 2969, data[47], data[14]);
        strings[178] = decode((short) 2985, data[81], data[503]);
        strings[127] = decode((short) 3000, data[13], data[10]);
        strings[206] = decode((short) 3011, data[47], data[18]);
        strings[80] = decode((short) 3027, data[272], data[503]);
        strings[131] = decode((short) (seed | 0xb88), data[43], data[36]);
        strings[157] = decode((short) (seed | 0xba0), data[33], data[215]);
        // Returning after the last assignment hands the whole array to the static field at once.
        strings[15] = decode((short) 3067, data[503], data[669]);

        // Unset slots would reach the writer as null.
        return strings;
    }

    /**
     * The index must lie between 0 and 312, or the lookup throws ArrayIndexOutOfBoundsException
     * before anything is written.
     */
    @Override
    public final void writeName(final JsonWriter writer, int valueIndex) throws IOException {
        // The text is written as a property name, so it has to be called where the JsonWriter
        // expects a name inside an object.
        writer.name(strings[valueIndex]);
    }

    /**
     * Uses the same slot numbering as writeName, so one index can serve as both a key and a value.
     */
    @Override
    public final void writeValue(final JsonWriter writer, int valueIndex) throws IOException {
        // The stored text is written as a JSON string value, and JsonWriter escapes it as needed.
        writer.value(strings[valueIndex]);
    }

    // Rebuilds a string by walking the data table from the given offset, subtracting each byte from a running value.
    private static String decode(short unshift, byte length, int xor) {
        // The position is moved forward before each character is stored. The first table byte read
        // is therefore at unshift + 5, and with count characters the last one read is at unshift +
        // count + 3.
        int position = unshift + 4;
        // count is the number of characters produced. A length byte of 27 gives 3. It must be at
        // least 1: a negative count fails when the array is allocated, and zero fails at the first
        // store.
        int count = 30 - length;
        byte[] buffer = data;
        // The first character comes from xor alone, as 119 - xor, without reading the table; each
        // later character is the previous running value minus the next table byte.
        int value = 119 - xor;

        byte[] decoded = new byte[count];
        int i = 0;

        if (buffer == null) {
            value = count - value;
        }

        // Worked trace with unshift 62 and count 4: position goes to 67, the first character is
        // stored, and then data[67], data[68] and data[69] are subtracted in turn. The fourth
        // store hits count, so the method returns, having read only three table bytes.
        while (true) {
            position++;
            // The cast keeps the low 8 bits, so the running int can drift below 0 or above 255 and
            // the arithmetic still wraps modulo 256.
            decoded[i++] = (byte) value;
            if (i == count) {
                // This String constructor uses 0 as the high byte of every char, so each byte
                // becomes the char with the same unsigned value from 0 to 255, with no charset
                // decoding.
                return new String(decoded, 0);
            }
            // Table bytes are signed, so subtracting a negative byte raises the running value.
            value -= buffer[position];
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the compiler needs no throws clause
     * there, even for checked exceptions such as the UnsupportedEncodingException that getBytes
     * declares.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // the declared return value is never produced.
        throw (T) t;
    }

}
