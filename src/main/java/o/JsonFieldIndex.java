/*
 * Maps JSON member names and string values to fixed integer codes through one static lookup table.
 * The table is built once during class initialization: a 3080-byte array is installed as
 * `encoded`, `seed` is set, and `buildIndex` decodes each key with `decode` and stores it with its
 * code. `readName` and `readString` each pull one token from a Gson `JsonReader` and look it up in
 * that shared map, returning -1 for anything not listed. After initialization nothing in the class
 * changes the map or the table; they are only read.
 */
package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements `JsonKeyIndex` by looking tokens up in one table shared by every instance, so
 * instances hold no state of their own and are interchangeable.
 */
public final class JsonFieldIndex
        implements JsonKeyIndex
{
    /**
     * Source of the masks and offsets in `buildIndex` (for example `seed & 0x17F` is 78 and `seed
     * | 0x20` is 238), so changing it moves many table reads at once.
     */
    public static final int seed;
    /**
     * Byte table that `decode` walks and `buildIndex` samples for start offsets, seed bytes and
     * lengths; it must stay assigned after initialization because `decode` reads it through the
     * field on each call.
     */
    private static byte[] encoded;
    /**
     * Filled only by `buildIndex` in the static initializer; codes are boxed `Integer` values, and
     * a key put twice keeps the code of its last `put`.
     */
    private static final Map<String, Integer> fieldIndexes;

    /**
     * The order is required: `encoded` and `seed` must be assigned before `buildIndex` runs,
     * because it reads both through the static fields, and an unassigned `seed` would read as 0
     * there and shift every derived offset.
     */
    static
    {
        try
        {
            // The fixed size bounds every read: the last literal start, 3068, makes `decode` begin
            // at index 3072, so that entry can read at most 8 table bytes before index 3079.
            byte[] initialData = new byte[3080];
            System.arraycopy("".getBytes("ISO-8859-1"), 0, initialData, 0, 3080);
            encoded = initialData;
            // 206 is 0xCE, so the masks used below give, for example, `seed & 0x170` = 64, `seed &
            // 0x178` = 72, `seed & 0x17B` = 74 and `seed & 0x175` = 68.
            seed = 206;
            // Runs last so the map is complete before the class finishes initializing and before
            // any instance can call `readName` or `readString`.
            fieldIndexes = buildIndex();
        }
        catch (Throwable e){throw rethrow(e);}
    }

    // Rebuilds a string by walking the encoded table and subtracting each byte from a running value.
    private static String decode(short start, int initial, int extraLength)
    {
        // Output starts four bytes past `start`: with start 63, the first byte read from the table
        // is `encoded[67]`. A `start` below -4 gives a negative index and an
        // `ArrayIndexOutOfBoundsException`.
        int index = start + 4;
        // The first output byte comes straight from `initial + 36`, before any table byte is read;
        // only its low 8 bits survive the cast at the store.
        int value = initial + 36;
        byte[] input = encoded;
        // The result always has `extraLength + 2` bytes and consumes `extraLength + 1` table
        // bytes. `extraLength` must therefore be at least -1: at -2 the loop writes `p[0]` into an
        // empty array, and below that the allocation throws `NegativeArraySizeException`.
        int size = extraLength + 2;
        byte[] p = new byte[size];
        // `i` starts one before the first slot so the increment at the top of the loop lands on 0;
        // `j` is the last slot, which ends the loop after exactly `size` stores.
        int i = -1;
        int j = size - 1;
        if (input == null)
        {
            value = index - value;
            index++;
        }
        // For size 3 the loop stores value, subtracts `encoded[index]`, stores, subtracts
        // `encoded[index + 1]`, stores and returns, so the result depends on table bytes `index`
        // through `index + size - 2` only.
        while (true)
        {
            i++;
            // The cast keeps only the low 8 bits, so the running `int` can drift past the byte
            // range during subtraction without affecting later bytes: arithmetic is effectively
            // modulo 256.
            p[i] = (byte)value;
            if (i == j) {
                // The two-argument `String(byte[], int)` constructor puts the given high byte (0
                // here) above each byte's unsigned value, so each output char is in the range 0 to
                // 255, unaffected by the platform charset.
                return new String(p, 0);
            }
            // Each table byte is sign-extended before subtraction; a negative byte therefore
            // raises the next output value.
            value -= input[index];
            index++;
        }
    }

    /**
     * Consumes the next member name; on -1 the reader is already past the name and sits before its
     * value, which the caller must still read or skip to keep the stream in step.
     */
    @Override
    public int readName(JsonReader reader)
            throws IOException
    {
        // `nextName` throws `IllegalStateException` if the next token is not a name, so this is
        // only valid inside an object, before each value.
        String name = reader.nextName();
        Integer fieldIndex = (Integer)fieldIndexes.get(name);
        // An unlisted name and an empty map both produce -1, so -1 cannot be used as a code in
        // `fieldIndexes` without becoming indistinguishable from a miss.
        if (fieldIndex == null)
        {
            return -1;
        }
        return fieldIndex.intValue();
    }

    /**
     * Same lookup as `readName`, applied to a value token, so member names and string values share
     * one code space: a string equal to a listed name returns that name's code.
     */
    @Override
    public int readString(JsonReader reader)
            throws IOException
    {
        // Gson's `nextString` also accepts number tokens and returns their text, so a number whose
        // text matches a key is looked up too; a JSON null token makes it throw rather than return
        // -1.
        String name = reader.nextString();
        Integer fieldIndex = (Integer)fieldIndexes.get(name);
        if (fieldIndex == null)
        {
            return -1;
        }
        return fieldIndex.intValue();
    }

    /**
     * Each call builds one key of `decode(start, initial, extraLength)` and pairs it with a
     * literal code. Starts, seed bytes and lengths are either literals, bytes sampled from
     * `encoded`, or expressions on `seed`, so this must run after both fields are set.
     */
    private static Map<String, Integer> buildIndex()
    {
        HashMap<String, Integer> map = new HashMap<>();
        // The table byte is sign-extended to a short, and the same value also supplies the seed
        // byte via `start | 0x3F`, which forces the low six bits on before the byte cast.
        short start = (short)encoded[10];
        map.put(decode(start, (byte)(start | 0x3F), encoded[18]), Integer.valueOf(54));
        // `start` is reused as a scratch variable; each reassignment only feeds the next one or
        // two calls.
        start = (short)encoded[43];
        map.put(decode(start, (byte)(start | 0x38), encoded[669]), Integer.valueOf(84));
        // `(byte)-encoded[249]` negates before the cast, so a table byte of -128 stays -128 after
        // the round trip instead of becoming 128.
        map.put(decode((short)encoded[1562], (byte)-encoded[249], encoded[63]), Integer.valueOf(91));
        map.put(decode((short)encoded[314], encoded[0], encoded[36]), Integer.valueOf(73));
        start = (short)encoded[73];
        map.put(decode(start, (byte)(start | 0x15), encoded[47]), Integer.valueOf(296));
        // `seed & 0x170` is 0xCE & 0x170 = 0x40 = 64, used here as the seed byte rather than a
        // start.
        map.put(decode((short)encoded[1546], (byte)(seed & 0x170), encoded[63]), Integer.valueOf(112));
        // From here most starts are literals, and they rise down the list; the seed-derived ones
        // fall between their neighbours, so the table regions appear to be laid out in call order.
        map.put(decode((short)63, 61, encoded[32]), Integer.valueOf(142));
        // `seed & 0x17F` keeps bits of 0xCE under 0x7F, giving 0x4E = 78.
        map.put(decode((short)encoded[248], (byte)(seed & 0x17F), encoded[260]), Integer.valueOf(308));
        map.put(decode((short)82, encoded[992], encoded[63]), Integer.valueOf(94));
        map.put(decode((short)89, encoded[254], encoded[169]), Integer.valueOf(213));
        map.put(decode((short)102, 73, encoded[36]), Integer.valueOf(1));
        map.put(decode((short)111, encoded[254], encoded[18]), Integer.valueOf(168));
        map.put(decode((short)116, encoded[815], encoded[43]), Integer.valueOf(157));
        map.put(decode((short)122, 81, encoded[21]), Integer.valueOf(74));
        // `seed & 0x3BB` is 0xCE & 0x3BB = 0x8A = 138, which falls between the neighbouring
        // literal starts 122 and 146.
        map.put(decode((short)(seed & 0x3BB), 63, encoded[32]), Integer.valueOf(234));
        map.put(decode((short)146, encoded[254], encoded[81]), Integer.valueOf(201));
        map.put(decode((short)161, encoded[2361], encoded[260]), Integer.valueOf(8));
        map.put(decode((short)172, 62, encoded[669]), Integer.valueOf(81));
        map.put(decode((short)193, (byte)(encoded[992] - 1), encoded[36]), Integer.valueOf(238));
        // `seed - 4` is 202, between the starts 193 and 218 around it.
        map.put(decode((short)(seed - 4), encoded[992], encoded[21]), Integer.valueOf(271));
        map.put(decode((short)218, encoded[52], encoded[20]), Integer.valueOf(178));
        // `seed | 0x10` is 0xDE = 222, between 218 and 227.
        map.put(decode((short)(seed | 0x10), (byte)-encoded[1234], encoded[18]), Integer.valueOf(56));
        map.put(decode((short)227, (byte)-encoded[1234], encoded[4]), Integer.valueOf(150));
        map.put(decode((short)230, 63, encoded[32]), Integer.valueOf(235));
        // `seed | 0x20` is 0xEE = 238, between 230 and 253.
        map.put(decode((short)(seed | 0x20), encoded[992], encoded[81]), Integer.valueOf(162));
        map.put(decode((short)253, 82, encoded[43]), Integer.valueOf(32));
        map.put(decode((short)259, encoded[52], encoded[36]), Integer.valueOf(60));
        map.put(decode((short)268, (byte)(encoded[0] + 1), encoded[4]), Integer.valueOf(246));
        map.put(decode((short)271, 61, encoded[6]), Integer.valueOf(40));
        map.put(decode((short)283, encoded[254], encoded[18]), Integer.valueOf(312));
        map.put(decode((short)288, (byte)(encoded[0] + 1), encoded[32]), Integer.valueOf(211));
        map.put(decode((short)296, encoded[0], encoded[27]), Integer.valueOf(156));
        map.put(decode((short)314, 63, encoded[260]), Integer.valueOf(229));
        map.put(decode((short)325, encoded[0], encoded[571]), Integer.valueOf(241));
        map.put(decode((short)342, (byte)-encoded[1234], encoded[169]), Integer.valueOf(16));
        map.put(decode((short)355, 73, encoded[6]), Integer.valueOf(68));
        map.put(decode((short)367, encoded[0], encoded[18]), Integer.valueOf(259));
        map.put(decode((short)372, encoded[0], encoded[32]), Integer.valueOf(62));
        map.put(decode((short)380, 61, encoded[43]), Integer.valueOf(282));
        map.put(decode((short)386, encoded[254], encoded[20]), Integer.valueOf(159));
        map.put(decode((short)390, encoded[0], encoded[32]), Integer.valueOf(11));
        map.put(decode((short)398, (byte)(seed & 0x17F), encoded[4]), Integer.valueOf(252));
        map.put(decode((short)401, encoded[254], encoded[169]), Integer.valueOf(161));
        map.put(decode((short)414, encoded[865], encoded[18]), Integer.valueOf(3));
        map.put(decode((short)419, (byte)-encoded[249], encoded[178]), Integer.valueOf(55));
        map.put(decode((short)429, 62, encoded[63]), Integer.valueOf(145));
        map.put(decode((short)436, encoded[992], encoded[178]), Integer.valueOf(260));
        map.put(decode((short)446, (byte)(encoded[0] + 1), encoded[6]), Integer.valueOf(12));
        map.put(decode((short)458, 72, encoded[63]), Integer.valueOf(38));
        map.put(decode((short)465, 63, encoded[36]), Integer.valueOf(115));
        map.put(decode((short)474, 61, encoded[43]), Integer.valueOf(34));
        map.put(decode((short)480, encoded[254], encoded[36]), Integer.valueOf(70));
        map.put(decode((short)489, encoded[52], encoded[18]), Integer.valueOf(261));
        // `seed | 0x120` is 0x1EE = 494, between 489 and 503.
        map.put(decode((short)(seed | 0x120), 61, encoded[36]), Integer.valueOf(71));
        map.put(decode((short)503, 63, encoded[63]), Integer.valueOf(30));
        // `seed | 0x130` is 0x1FE = 510, between 503 and 518.
        map.put(decode((short)(seed | 0x130), 63, encoded[32]), Integer.valueOf(135));
        map.put(decode((short)518, encoded[992], encoded[18]), Integer.valueOf(289));
        map.put(decode((short)523, encoded[992], encoded[178]), Integer.valueOf(79));
        map.put(decode((short)533, 63, encoded[63]), Integer.valueOf(173));
        map.put(decode((short)540, 61, encoded[43]), Integer.valueOf(9));
        map.put(decode((short)546, 63, encoded[39]), Integer.valueOf(223));
        map.put(decode((short)575, 81, encoded[18]), Integer.valueOf(242));
        map.put(decode((short)580, encoded[193], encoded[63]), Integer.valueOf(303));
        map.put(decode((short)587, encoded[52], encoded[260]), Integer.valueOf(232));
        map.put(decode((short)598, 61, encoded[1346]), Integer.valueOf(276));
        map.put(decode((short)623, 64, encoded[47]), Integer.valueOf(45));
        map.put(decode((short)637, (byte)(encoded[992] - 1), encoded[32]), Integer.valueOf(247));
        map.put(decode((short)645, (byte)(encoded[0] + 1), encoded[18]), Integer.valueOf(143));
        map.put(decode((short)650, encoded[992], encoded[178]), Integer.valueOf(209));
        map.put(decode((short)660, encoded[0], encoded[21]), Integer.valueOf(151));
        map.put(decode((short)676, (byte)(encoded[992] - 1), encoded[32]), Integer.valueOf(39));
        map.put(decode((short)684, 63, encoded[260]), Integer.valueOf(101));
        map.put(decode((short)695, encoded[992], encoded[260]), Integer.valueOf(236));
        map.put(decode((short)706, 63, encoded[43]), Integer.valueOf(307));
        map.put(decode((short)712, 63, encoded[260]), Integer.valueOf(80));
        map.put(decode((short)723, 81, encoded[21]), Integer.valueOf(286));
        map.put(decode((short)739, (byte)(encoded[0] + 1), encoded[21]), Integer.valueOf(253));
        map.put(decode((short)755, 63, encoded[272]), Integer.valueOf(272));
        map.put(decode((short)775, 83, encoded[32]), Integer.valueOf(64));
        map.put(decode((short)783, 61, encoded[32]), Integer.valueOf(116));
        map.put(decode((short)791, (byte)(seed & 0x17F), encoded[21]), Integer.valueOf(75));
        // `seed & 0x178` is 0x48 = 72.
        map.put(decode((short)807, (byte)(seed & 0x178), encoded[169]), Integer.valueOf(251));
        map.put(decode((short)820, encoded[992], encoded[169]), Integer.valueOf(217));
        map.put(decode((short)833, (byte)(seed & 0x17F), encoded[21]), Integer.valueOf(96));
        map.put(decode((short)849, 63, encoded[32]), Integer.valueOf(86));
        map.put(decode((short)857, 80, encoded[1346]), Integer.valueOf(278));
        map.put(decode((short)882, encoded[992], encoded[43]), Integer.valueOf(273));
        map.put(decode((short)888, encoded[129], encoded[178]), Integer.valueOf(121));
        map.put(decode((short)898, 62, encoded[260]), Integer.valueOf(147));
        map.put(decode((short)909, encoded[254], encoded[81]), Integer.valueOf(285));
        map.put(decode((short)924, encoded[254], encoded[43]), Integer.valueOf(33));
        map.put(decode((short)930, encoded[992], encoded[81]), Integer.valueOf(4));
        map.put(decode((short)945, 62, encoded[260]), Integer.valueOf(199));
        map.put(decode((short)956, encoded[0], encoded[36]), Integer.valueOf(264));
        map.put(decode((short)965, 63, encoded[20]), Integer.valueOf(243));
        map.put(decode((short)969, (byte)-encoded[1234], encoded[63]), Integer.valueOf(192));
        map.put(decode((short)976, 63, encoded[272]), Integer.valueOf(117));
        map.put(decode((short)996, 63, encoded[169]), Integer.valueOf(166));
        map.put(decode((short)1009, (byte)-encoded[987], encoded[20]), Integer.valueOf(184));
        map.put(decode((short)1013, 81, encoded[47]), Integer.valueOf(61));
        map.put(decode((short)1027, (byte)(seed & 0x170), encoded[178]), Integer.valueOf(221));
        map.put(decode((short)1037, 63, encoded[27]), Integer.valueOf(293));
        map.put(decode((short)1055, 73, encoded[6]), Integer.valueOf(128));
        // `seed & 0x17B` is 0x4A = 74.
        map.put(decode((short)1067, (byte)(seed & 0x17B), encoded[4]), Integer.valueOf(129));
        map.put(decode((short)1070, encoded[254], encoded[14]), Integer.valueOf(72));
        map.put(decode((short)1072, encoded[314], encoded[36]), Integer.valueOf(136));
        map.put(decode((short)1081, encoded[992], encoded[4]), Integer.valueOf(265));
        map.put(decode((short)1084, 73, encoded[81]), Integer.valueOf(17));
        map.put(decode((short)1099, encoded[254], encoded[63]), Integer.valueOf(99));
        map.put(decode((short)1106, (byte)-encoded[1234], encoded[260]), Integer.valueOf(171));
        map.put(decode((short)1117, (byte)(seed & 0x17F), encoded[178]), Integer.valueOf(130));
        map.put(decode((short)1127, (byte)(seed & 0x17F), encoded[43]), Integer.valueOf(281));
        map.put(decode((short)1133, 72, encoded[178]), Integer.valueOf(144));
        map.put(decode((short)1143, 64, encoded[178]), Integer.valueOf(48));
        map.put(decode((short)1153, (byte)(encoded[992] - 1), encoded[36]), Integer.valueOf(152));
        map.put(decode((short)1162, (byte)(encoded[0] + 1), encoded[20]), Integer.valueOf(262));
        map.put(decode((short)1166, (byte)(encoded[0] + 1), encoded[6]), Integer.valueOf(20));
        map.put(decode((short)1178, 63, encoded[14]), Integer.valueOf(292));
        map.put(decode((short)1180, encoded[254], encoded[81]), Integer.valueOf(22));
        map.put(decode((short)1195, 63, encoded[43]), Integer.valueOf(148));
        map.put(decode((short)1201, (byte)-encoded[1234], encoded[43]), Integer.valueOf(133));
        map.put(decode((short)1207, (byte)(seed & 0x170), encoded[43]), Integer.valueOf(202));
        map.put(decode((short)1213, encoded[0], encoded[20]), Integer.valueOf(306));
        map.put(decode((short)1217, 63, encoded[571]), Integer.valueOf(37));
        map.put(decode((short)1234, (byte)-encoded[1234], encoded[169]), Integer.valueOf(197));
        // `seed | 0x411` is 0x4DF = 1247, between 1234 and 1252.
        map.put(decode((short)(seed | 0x411), encoded[134], encoded[18]), Integer.valueOf(277));
        map.put(decode((short)1252, encoded[0], encoded[13]), Integer.valueOf(19));
        map.put(decode((short)1271, 61, encoded[169]), Integer.valueOf(160));
        // `seed & 0x175` is 0x44 = 68.
        map.put(decode((short)1284, (byte)(seed & 0x175), encoded[43]), Integer.valueOf(25));
        map.put(decode((short)1290, 63, encoded[81]), Integer.valueOf(191));
        map.put(decode((short)1305, (byte)(seed & 0x175), encoded[4]), Integer.valueOf(52));
        map.put(decode((short)1308, encoded[166], encoded[20]), Integer.valueOf(165));
        map.put(decode((short)1312, encoded[134], encoded[18]), Integer.valueOf(175));
        map.put(decode((short)1317, encoded[992], encoded[178]), Integer.valueOf(249));
        map.put(decode((short)1327, 61, encoded[63]), Integer.valueOf(245));
        map.put(decode((short)1334, 63, encoded[18]), Integer.valueOf(114));
        map.put(decode((short)1339, (byte)(seed & 0x170), encoded[36]), Integer.valueOf(224));
        map.put(decode((short)1348, (byte)(encoded[0] + 1), encoded[47]), Integer.valueOf(139));
        map.put(decode((short)1362, 63, encoded[32]), Integer.valueOf(36));
        map.put(decode((short)1370, 63, encoded[178]), Integer.valueOf(102));
        map.put(decode((short)1380, encoded[254], encoded[20]), Integer.valueOf(77));
        map.put(decode((short)1384, (byte)(encoded[0] + 1), encoded[18]), Integer.valueOf(15));
        map.put(decode((short)1389, 61, encoded[169]), Integer.valueOf(164));
        map.put(decode((short)1402, encoded[0], encoded[63]), Integer.valueOf(50));
        map.put(decode((short)1409, 62, encoded[43]), Integer.valueOf(291));
        map.put(decode((short)1415, 61, encoded[27]), Integer.valueOf(186));
        map.put(decode((short)1433, 63, encoded[169]), Integer.valueOf(228));
        map.put(decode((short)1446, 63, encoded[32]), Integer.valueOf(93));
        map.put(decode((short)1454, encoded[0], encoded[36]), Integer.valueOf(58));
        map.put(decode((short)1463, (byte)(encoded[0] + 1), encoded[1562]), Integer.valueOf(82));
        map.put(decode((short)1490, encoded[254], encoded[27]), Integer.valueOf(63));
        map.put(decode((short)1508, (byte)(seed & 0x17F), encoded[20]), Integer.valueOf(85));
        map.put(decode((short)1512, 63, encoded[43]), Integer.valueOf(21));
        // `seed | 0x520` is 0x5EE = 1518, between 1512 and 1520.
        map.put(decode((short)(seed | 0x520), 62, encoded[14]), Integer.valueOf(301));
        map.put(decode((short)1520, 81, encoded[63]), Integer.valueOf(255));
        map.put(decode((short)1527, 61, encoded[32]), Integer.valueOf(120));
        // `seed | 0x531` is 0x5FF = 1535, so the next line's `start & 0x3F` evaluates to 63.
        start = (short)(seed | 0x531);
        map.put(decode(start, (byte)(start & 0x3F), encoded[6]), Integer.valueOf(119));
        map.put(decode((short)1547, 63, encoded[81]), Integer.valueOf(283));
        map.put(decode((short)1562, (byte)-encoded[1234], encoded[43]), Integer.valueOf(300));
        map.put(decode((short)1568, (byte)-encoded[249], encoded[36]), Integer.valueOf(109));
        map.put(decode((short)1577, 63, encoded[43]), Integer.valueOf(110));
        map.put(decode((short)1583, (byte)-encoded[1234], encoded[260]), Integer.valueOf(290));
        map.put(decode((short)1594, (byte)(encoded[0] + 1), encoded[4]), Integer.valueOf(95));
        map.put(decode((short)1597, encoded[992], encoded[43]), Integer.valueOf(149));
        map.put(decode((short)1603, 61, encoded[13]), Integer.valueOf(66));
        map.put(decode((short)1622, 80, encoded[792]), Integer.valueOf(97));
        map.put(decode((short)1648, (byte)(seed & 0x17B), encoded[36]), Integer.valueOf(14));
        map.put(decode((short)1657, 63, encoded[36]), Integer.valueOf(108));
        map.put(decode((short)1666, encoded[992], encoded[36]), Integer.valueOf(274));
        map.put(decode((short)1675, 63, encoded[63]), Integer.valueOf(266));
        map.put(decode((short)1682, 62, encoded[13]), Integer.valueOf(122));
        map.put(decode((short)1701, encoded[992], encoded[178]), Integer.valueOf(155));
        map.put(decode((short)1711, (byte)-encoded[1234], encoded[21]), Integer.valueOf(132));
        map.put(decode((short)1727, encoded[0], encoded[32]), Integer.valueOf(302));
        map.put(decode((short)1735, 63, encoded[43]), Integer.valueOf(107));
        map.put(decode((short)1741, (byte)-encoded[1234], encoded[272]), Integer.valueOf(92));
        map.put(decode((short)1761, (byte)(encoded[0] + 1), encoded[272]), Integer.valueOf(179));
        map.put(decode((short)1781, encoded[254], encoded[10]), Integer.valueOf(88));
        map.put(decode((short)1782, 68, encoded[4]), Integer.valueOf(76));
        map.put(decode((short)1785, encoded[992], encoded[18]), Integer.valueOf(185));
        // `seed | 0x630` is 0x6FE = 1790, between 1785 and 1796.
        map.put(decode((short)(seed | 0x630), (byte)(encoded[992] - 1), encoded[43]), Integer.valueOf(268));
        map.put(decode((short)1796, encoded[426], encoded[20]), Integer.valueOf(233));
        map.put(decode((short)1800, 73, encoded[20]), Integer.valueOf(59));
        map.put(decode((short)1804, 61, encoded[169]), Integer.valueOf(244));
        map.put(decode((short)1817, (byte)(encoded[0] + 1), encoded[81]), Integer.valueOf(214));
        map.put(decode((short)1832, (byte)(encoded[0] + 1), encoded[32]), Integer.valueOf(219));
        map.put(decode((short)1840, (byte)(seed & 0x170), encoded[81]), Integer.valueOf(275));
        map.put(decode((short)1855, 81, encoded[260]), Integer.valueOf(295));
        map.put(decode((short)1866, 63, encoded[27]), Integer.valueOf(5));
        map.put(decode((short)1884, (byte)(seed & 0x17F), encoded[32]), Integer.valueOf(24));
        map.put(decode((short)1892, 61, encoded[36]), Integer.valueOf(288));
        map.put(decode((short)1901, 64, encoded[571]), Integer.valueOf(220));
        map.put(decode((short)1918, 81, encoded[36]), Integer.valueOf(169));
        map.put(decode((short)1927, (byte)(seed & 0x170), encoded[81]), Integer.valueOf(194));
        map.put(decode((short)1942, (byte)(seed & 0x17F), encoded[178]), Integer.valueOf(65));
        map.put(decode((short)1952, encoded[0], encoded[18]), Integer.valueOf(189));
        map.put(decode((short)1957, (byte)(encoded[0] + 1), encoded[63]), Integer.valueOf(69));
        map.put(decode((short)1964, encoded[1243], encoded[18]), Integer.valueOf(43));
        map.put(decode((short)1969, (byte)(seed & 0x17F), encoded[36]), Integer.valueOf(311));
        map.put(decode((short)1978, (byte)-encoded[249], encoded[36]), Integer.valueOf(105));
        map.put(decode((short)1987, 62, encoded[260]), Integer.valueOf(28));
        // `seed | 0x700` is 0x7CE = 1998, between 1987 and 2002.
        map.put(decode((short)(seed | 0x700), 82, encoded[20]), Integer.valueOf(222));
        map.put(decode((short)2002, (byte)(seed & 0x17B), encoded[18]), Integer.valueOf(280));
        map.put(decode((short)2007, encoded[254], encoded[63]), Integer.valueOf(153));
        // `seed | 0x710` is 0x7DE = 2014; the next line's mask `0x6F` keeps only the low byte
        // bits, so `start & 0x6F` is 0xDE & 0x6F = 0x4E = 78.
        start = (short)(seed | 0x710);
        map.put(decode(start, (byte)(start & 0x6F), encoded[32]), Integer.valueOf(89));
        map.put(decode((short)2022, encoded[0], encoded[32]), Integer.valueOf(239));
        // `seed | 0x720` is 0x7EE = 2030, between 2022 and 2054.
        map.put(decode((short)(seed | 0x720), 63, encoded[33]), Integer.valueOf(47));
        map.put(decode((short)2054, (byte)(seed & 0x17B), encoded[169]), Integer.valueOf(146));
        map.put(decode((short)2067, (byte)-encoded[1234], encoded[20]), Integer.valueOf(170));
        map.put(decode((short)2071, encoded[992], encoded[571]), Integer.valueOf(41));
        map.put(decode((short)2088, encoded[992], encoded[47]), Integer.valueOf(248));
        map.put(decode((short)2102, 63, encoded[260]), Integer.valueOf(104));
        map.put(decode((short)2113, 61, encoded[32]), Integer.valueOf(23));
        map.put(decode((short)2121, (byte)(encoded[0] + 1), encoded[792]), Integer.valueOf(210));
        map.put(decode((short)2147, 61, encoded[47]), Integer.valueOf(304));
        map.put(decode((short)2161, (byte)-encoded[1234], encoded[260]), Integer.valueOf(51));
        map.put(decode((short)2172, (byte)(seed & 0x17B), encoded[21]), Integer.valueOf(310));
        map.put(decode((short)2188, encoded[357], encoded[43]), Integer.valueOf(44));
        map.put(decode((short)2194, (byte)(encoded[992] - 1), encoded[18]), Integer.valueOf(237));
        map.put(decode((short)2199, (byte)(encoded[0] + 1), encoded[20]), Integer.valueOf(31));
        map.put(decode((short)2203, (byte)(encoded[0] + 1), encoded[32]), Integer.valueOf(227));
        map.put(decode((short)2211, encoded[10], encoded[43]), Integer.valueOf(113));
        map.put(decode((short)2217, 61, encoded[260]), Integer.valueOf(258));
        map.put(decode((short)2228, 61, encoded[20]), Integer.valueOf(212));
        map.put(decode((short)2232, encoded[398], encoded[14]), Integer.valueOf(118));
        map.put(decode((short)2234, encoded[1143], encoded[6]), Integer.valueOf(176));
        map.put(decode((short)2246, 64, encoded[4]), Integer.valueOf(230));
        map.put(decode((short)2249, 62, encoded[178]), Integer.valueOf(46));
        map.put(decode((short)2259, 73, encoded[20]), Integer.valueOf(187));
        map.put(decode((short)2263, 64, encoded[4]), Integer.valueOf(140));
        map.put(decode((short)2266, 63, encoded[260]), Integer.valueOf(181));
        map.put(decode((short)2277, (byte)-encoded[1234], encoded[36]), Integer.valueOf(216));
        // `seed | 0x820` is 0x8EE = 2286, between 2277 and 2296.
        map.put(decode((short)(seed | 0x820), (byte)(encoded[0] + 1), encoded[178]), Integer.valueOf(254));
        map.put(decode((short)2296, (byte)-encoded[1234], encoded[169]), Integer.valueOf(125));
        map.put(decode((short)2309, encoded[992], encoded[20]), Integer.valueOf(256));
        map.put(decode((short)2313, 73, encoded[20]), Integer.valueOf(98));
        map.put(decode((short)2317, encoded[109], encoded[32]), Integer.valueOf(67));
        map.put(decode((short)2325, (byte)-encoded[249], encoded[63]), Integer.valueOf(126));
        map.put(decode((short)2332, (byte)(seed & 0x17F), encoded[178]), Integer.valueOf(182));
        map.put(decode((short)2342, 63, encoded[18]), Integer.valueOf(270));
        map.put(decode((short)2347, 61, encoded[260]), Integer.valueOf(279));
        map.put(decode((short)2358, 61, encoded[260]), Integer.valueOf(240));
        map.put(decode((short)2369, 63, encoded[169]), Integer.valueOf(305));
        map.put(decode((short)2382, encoded[0], encoded[43]), Integer.valueOf(137));
        map.put(decode((short)2388, 81, encoded[32]), Integer.valueOf(78));
        map.put(decode((short)2396, 64, encoded[178]), Integer.valueOf(134));
        map.put(decode((short)2406, 83, encoded[571]), Integer.valueOf(90));
        map.put(decode((short)2423, 81, encoded[32]), Integer.valueOf(158));
        map.put(decode((short)2431, 78, encoded[63]), Integer.valueOf(83));
        map.put(decode((short)2438, 61, encoded[18]), Integer.valueOf(297));
        map.put(decode((short)2443, (byte)(encoded[0] + 1), encoded[4]), Integer.valueOf(131));
        map.put(decode((short)2446, 61, encoded[169]), Integer.valueOf(205));
        map.put(decode((short)2459, 63, encoded[178]), Integer.valueOf(35));
        map.put(decode((short)2469, 63, encoded[6]), Integer.valueOf(42));
        map.put(decode((short)2481, (byte)(seed & 0x17B), encoded[20]), Integer.valueOf(53));
        map.put(decode((short)2485, (byte)(seed & 0x178), encoded[43]), Integer.valueOf(218));
        map.put(decode((short)2491, (byte)(encoded[0] + 1), encoded[178]), Integer.valueOf(2));
        map.put(decode((short)2501, (byte)-encoded[1234], encoded[43]), Integer.valueOf(106));
        map.put(decode((short)2507, (byte)(encoded[0] + 1), encoded[39]), Integer.valueOf(200));
        map.put(decode((short)2536, encoded[992], encoded[6]), Integer.valueOf(257));
        map.put(decode((short)2548, (byte)(seed & 0x17B), encoded[36]), Integer.valueOf(215));
        map.put(decode((short)2557, encoded[992], encoded[81]), Integer.valueOf(163));
        map.put(decode((short)2572, 63, encoded[81]), Integer.valueOf(193));
        map.put(decode((short)2587, 61, encoded[6]), Integer.valueOf(226));
        map.put(decode((short)2599, 61, encoded[178]), Integer.valueOf(6));
        map.put(decode((short)2609, 63, encoded[4]), Integer.valueOf(196));
        map.put(decode((short)2612, 63, encoded[36]), Integer.valueOf(154));
        map.put(decode((short)2621, (byte)(encoded[992] - 1), encoded[21]), Integer.valueOf(138));
        map.put(decode((short)2637, 72, encoded[4]), Integer.valueOf(26));
        map.put(decode((short)2640, 63, encoded[20]), Integer.valueOf(141));
        map.put(decode((short)2644, (byte)-encoded[1234], encoded[20]), Integer.valueOf(177));
        map.put(decode((short)2648, encoded[992], encoded[6]), Integer.valueOf(309));
        map.put(decode((short)2660, 64, encoded[18]), Integer.valueOf(172));
        map.put(decode((short)2665, encoded[992], encoded[63]), Integer.valueOf(124));
        map.put(decode((short)2672, encoded[52], encoded[81]), Integer.valueOf(0));
        map.put(decode((short)2687, encoded[815], encoded[32]), Integer.valueOf(183));
        map.put(decode((short)2695, encoded[0], encoded[63]), Integer.valueOf(180));
        map.put(decode((short)2702, (byte)(encoded[0] + 1), encoded[32]), Integer.valueOf(298));
        map.put(decode((short)2710, (byte)-encoded[249], encoded[6]), Integer.valueOf(49));
        map.put(decode((short)2722, (byte)(seed & 0x17F), encoded[18]), Integer.valueOf(190));
        map.put(decode((short)2727, 61, encoded[20]), Integer.valueOf(250));
        map.put(decode((short)2731, encoded[865], encoded[4]), Integer.valueOf(127));
        map.put(decode((short)2734, encoded[0], encoded[63]), Integer.valueOf(195));
        map.put(decode((short)2741, encoded[0], encoded[43]), Integer.valueOf(198));
        map.put(decode((short)2747, encoded[193], encoded[10]), Integer.valueOf(100));
        map.put(decode((short)2748, 61, encoded[169]), Integer.valueOf(299));
        map.put(decode((short)2761, (byte)(encoded[992] - 1), encoded[10]), Integer.valueOf(7));
        map.put(decode((short)2762, 61, encoded[18]), Integer.valueOf(203));
        // `seed | 0xA01` is 0xACF = 2767, between 2762 and 2780.
        map.put(decode((short)(seed | 0xA01), 62, encoded[169]), Integer.valueOf(294));
        map.put(decode((short)2780, 64, encoded[20]), Integer.valueOf(284));
        map.put(decode((short)2784, 61, encoded[47]), Integer.valueOf(103));
        // `seed | 0xA20` is 0xAEE = 2798, between 2784 and 2800.
        map.put(decode((short)(seed | 0xA20), encoded[0], encoded[14]), Integer.valueOf(167));
        map.put(decode((short)2800, 63, encoded[21]), Integer.valueOf(87));
        map.put(decode((short)2816, encoded[0], encoded[260]), Integer.valueOf(204));
        map.put(decode((short)2827, 61, encoded[27]), Integer.valueOf(269));
        map.put(decode((short)2845, (byte)(seed & 0x17F), encoded[669]), Integer.valueOf(287));
        map.put(decode((short)2866, 83, encoded[47]), Integer.valueOf(208));
        map.put(decode((short)2880, (byte)-encoded[249], encoded[260]), Integer.valueOf(18));
        map.put(decode((short)2891, (byte)(encoded[0] + 1), encoded[669]), Integer.valueOf(207));
        map.put(decode((short)2912, (byte)(seed & 0x17F), encoded[272]), Integer.valueOf(123));
        map.put(decode((short)2932, (byte)-encoded[249], encoded[43]), Integer.valueOf(188));
        map.put(decode((short)2938, 61, encoded[43]), Integer.valueOf(10));
        map.put(decode((short)2944, (byte)(seed & 0x17F), encoded[63]), Integer.valueOf(206));
        map.put(decode((short)2951, 63, encoded[32]), Integer.valueOf(13));
        map.put(decode((short)2959, 63, encoded[260]), Integer.valueOf(267));
        map.put(decode((short)2970, 82, encoded[21]), Integer.valueOf(263));
        map.put(decode((short)2986, 62, encoded[81]), Integer.valueOf(231));
        map.put(decode((short)3001, 83, encoded[260]), Integer.valueOf(225));
        map.put(decode((short)3012, encoded[0], encoded[21]), Integer.valueOf(174));
        map.put(decode((short)3028, 62, encoded[178]), Integer.valueOf(57));
        // `seed | 0xB10` is 0xBDE = 3038, between 3028 and 3062.
        map.put(decode((short)(seed | 0xB10), (byte)(encoded[992] - 1), encoded[33]), Integer.valueOf(111));
        map.put(decode((short)3062, 61, encoded[43]), Integer.valueOf(29));
        // The highest start in the list; with the 3080-byte table, `encoded[32]` here must be at
        // most 7, or `decode` reads past index 3079.
        map.put(decode((short)3068, 63, encoded[32]), Integer.valueOf(27));
        // Returned as the mutable `HashMap` itself; the class stores it in a final field and only
        // reads it afterwards.
        return map;
    }

    /**
     * Because of erasure the cast to `T` is unchecked and `t` is thrown unchanged; at the call
     * site `T` is inferred as an unchecked type, so checked exceptions pass without a `throws`
     * clause. The declared return type exists only so callers can write `throw rethrow(e)`, since
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T)t;}
}
