/*
 * Builds a fixed 1152-byte array at run time. A() starts from a zeroed buffer and sets one
 * position at a time, from index 0 upward. For each position it tries a short ascending range of
 * candidate values and keeps the first one for which sha1_32 of the whole buffer equals a
 * hard-coded 32-bit target. sha1_32 hashes the complete array with SHA-1 and packs the first four
 * digest bytes into a signed int. Each check therefore sees the earlier positions already chosen
 * and the later positions still zero. That is why the loops only work in their written order, and
 * why each call of A() starts again from a new zeroed buffer with no state shared between calls.
 */
package com.faceunity.beautycontrolview;

import java.security.MessageDigest;

/**
 * Holds only static methods and no fields, so callers use authpack.A() and authpack.sha1_32
 * directly. Nothing is cached, so each A() call repeats the whole search and returns a new array.
 */
public class authpack {
    // First four bytes of the SHA-1 digest as a big-endian int; 0 if hashing fails.
    public static int sha1_32(byte [] buf) {
        // Stays 0 when getInstance, update or digest throws, so a failed hash reads as 0. If
        // hashing failed for every call, no loop in A() would match unless its target were 0, and
        // each byte would keep the last candidate its loop tried.
        int sha1_32 = 0;
        try {
            // A new MessageDigest per call keeps the method free of shared state, at the price of
            // one provider lookup per hash. A() makes many of these calls. An unknown algorithm
            // name makes getInstance throw NoSuchAlgorithmException, which the catch below
            // absorbs.
            java.security.MessageDigest md = MessageDigest.getInstance("SHA1");
            // The whole array is fed in, trailing zeros included, so the result depends on every
            // position of buf and not only on those a caller has set so far.
            md.update(buf);
            // digest() completes the hash and yields the 20-byte SHA-1 value; only its first four
            // bytes are used below.
            byte[] digest = md.digest();
            // Each byte is masked with 0xff so it enters as 0..255 instead of being sign-extended.
            // The four shifted parts occupy disjoint bits, so + gives the same result as |.
            // Example: digest bytes 0x80 0x00 0x00 0x01 give 0x80000001, which as an int is
            // -2147483647; this wrap into the sign bit is why many targets in A() are negative.
            sha1_32 = ((digest[0] & 0xff) << 24) + ((digest[1] & 0xff) << 16) + ((digest[2] & 0xff) << 8) + ((digest[3] & 0xff) << 0);
        } catch (Exception e) {
        }
        // Only 32 of the 160 digest bits are compared by callers, so two different buffers can in
        // principle give the same value. A() keeps whichever matching candidate comes first in its
        // ascending range.
        return sha1_32;
    }
    // Rebuilds the buffer byte by byte: each byte is tried over a small range until the
    // hash of the whole buffer matches the expected value for that position.
    public static byte[] A() {
        // Java fills the new array with zeros. Every position keeps that zero until its own loop
        // runs, and the zero tail is part of every hash compared below. A different length would
        // change every hash, and no target would be met.
        byte[] buf = new byte[1152];
        // The counter is an int rather than a byte so that exclusive bounds such as 128 can be
        // written and reached. This range tries seven values, -121 through -115. If none matches,
        // buf[0] keeps -115, the last one tried, and every later hash is computed over that value.
        for (int i0=-121;i0<-114;i0++) {
            // The cast is exact because every candidate lies in -128..127. A negative value such
            // as -121 is stored as the unsigned byte 135, which is what SHA-1 sees.
            buf[0] = (byte) i0;
            // Each try hashes all 1152 bytes, so this loop costs up to seven full SHA-1 passes. At
            // this point buf[1..1151] are still zero, and the comparison is made against that
            // exact buffer.
            if (sha1_32(buf) == 1024078568) {
                // Leaving at the first match keeps the matching value in buf[0]. Without the break
                // the loop would go on overwriting it and always end on -115.
                break;
            }
        }
        // Only three candidates here: -67, -66 and -65. The hash now includes buf[0] as chosen
        // above, so a wrong buf[0] would make this target unreachable, and buf[1] would fall back
        // to -65.
        for (int i1=-67;i1<-64;i1++) {
            buf[1] = (byte) i1;
            if (sha1_32(buf) == 315417348) {
                break;
            }
        }
        // A positive range, 41..56, which needs no sign handling. There are at most 16 tries, and
        // if none matches buf[2] is left at 56.
        for (int i2=41;i2<57;i2++) {
            buf[2] = (byte) i2;
            if (sha1_32(buf) == 221952382) {
                break;
            }
        }
        // Tries the 19 values 98..116. Any mismatch leaves 116 in place, and since every later
        // target is checked against the whole buffer, one wrong byte here would spoil all the
        // checks that follow.
        for (int i3=98;i3<117;i3++) {
            buf[3] = (byte) i3;
            if (sha1_32(buf) == 1176407510) {
                break;
            }
        }
        for (int i4=-94;i4<-77;i4++) {
            buf[4] = (byte) i4;
            if (sha1_32(buf) == -821863685) {
                break;
            }
        }
        // Only two candidates, 20 and 21. With so few tries the loop costs at most two hashes; if
        // neither matches, buf[5] stays 21.
        for (int i5=20;i5<22;i5++) {
            buf[5] = (byte) i5;
            if (sha1_32(buf) == -1724160935) {
                break;
            }
        }
        for (int i6=78;i6<98;i6++) {
            buf[6] = (byte) i6;
            if (sha1_32(buf) == 1178756527) {
                break;
            }
        }
        for (int i7=87;i7<114;i7++) {
            buf[7] = (byte) i7;
            if (sha1_32(buf) == -2010273585) {
                break;
            }
        }
        // Six candidates, 47..52. The order of loops matters: running this one before buf[0..7]
        // are set would hash a different buffer and miss its target.
        for (int i8=47;i8<53;i8++) {
            buf[8] = (byte) i8;
            if (sha1_32(buf) == -674395115) {
                break;
            }
        }
        for (int i9=-41;i9<-15;i9++) {
            buf[9] = (byte) i9;
            if (sha1_32(buf) == -1475780201) {
                break;
            }
        }
        // Tries 125, 126 and 127, then stops when the int counter reaches 128. A byte counter
        // could never reach 128: after 127 it would wrap to -128, stay below the bound, and loop
        // forever.
        for (int i10=125;i10<128;i10++) {
            // 127 is the largest value a byte can hold. Casting a candidate above it would wrap,
            // which is why no range in this method goes beyond 128 as its exclusive bound.
            buf[10] = (byte) i10;
            if (sha1_32(buf) == 804524609) {
                break;
            }
        }
        // Sixteen candidates, -6..9, crossing zero. Zero is the seventh value tried, and it
        // produces exactly the buffer that the previous loop hashed when it matched, with this
        // position unwritten.
        for (int i11=-6;i11<10;i11++) {
            buf[11] = (byte) i11;
            if (sha1_32(buf) == 100233974) {
                break;
            }
        }
        for (int i12=-66;i12<-56;i12++) {
            buf[12] = (byte) i12;
            if (sha1_32(buf) == 2115724328) {
                break;
            }
        }
        for (int i13=88;i13<98;i13++) {
            buf[13] = (byte) i13;
            if (sha1_32(buf) == 1114498347) {
                break;
            }
        }
        for (int i14=-32;i14<-17;i14++) {
            buf[14] = (byte) i14;
            if (sha1_32(buf) == -93893095) {
                break;
            }
        }
        // One of the wider ranges so far: 28 candidates, 36..63. The worst case is 28 hashes of
        // the full buffer for this single position.
        for (int i15=36;i15<64;i15++) {
            buf[15] = (byte) i15;
            if (sha1_32(buf) == -432063403) {
                break;
            }
        }
        for (int i16=-86;i16<-72;i16++) {
            buf[16] = (byte) i16;
            if (sha1_32(buf) == -860608640) {
                break;
            }
        }
        for (int i17=33;i17<54;i17++) {
            buf[17] = (byte) i17;
            if (sha1_32(buf) == 375034176) {
                break;
            }
        }
        for (int i18=-34;i18<-21;i18++) {
            buf[18] = (byte) i18;
            if (sha1_32(buf) == -653366795) {
                break;
            }
        }
        // Tries 74..93, which is 20 values. If none matches, buf[19] keeps 93.
        for (int i19=74;i19<94;i19++) {
            buf[19] = (byte) i19;
            if (sha1_32(buf) == -62973901) {
                break;
            }
        }
        for (int i20=66;i20<70;i20++) {
            buf[20] = (byte) i20;
            if (sha1_32(buf) == -885484660) {
                break;
            }
        }
        for (int i21=31;i21<49;i21++) {
            buf[21] = (byte) i21;
            if (sha1_32(buf) == -943705612) {
                break;
            }
        }
        // Candidates -113..-95 correspond to the unsigned bytes 143..161, since a negative byte b
        // is hashed as b + 256. There are 19 tries.
        for (int i22=-113;i22<-94;i22++) {
            buf[22] = (byte) i22;
            if (sha1_32(buf) == 2092805180) {
                break;
            }
        }
        for (int i23=6;i23<24;i23++) {
            buf[23] = (byte) i23;
            if (sha1_32(buf) == 838261452) {
                break;
            }
        }
        for (int i24=-29;i24<-15;i24++) {
            buf[24] = (byte) i24;
            if (sha1_32(buf) == -1906943725) {
                break;
            }
        }
        // Starts at -128, the smallest byte value (unsigned 128), and tries nine values up to
        // -120.
        for (int i25=-128;i25<-119;i25++) {
            // (byte) -128 is representable exactly, so this cast never wraps, even at the bottom
            // of the range.
            buf[25] = (byte) i25;
            if (sha1_32(buf) == 1070950754) {
                break;
            }
        }
        for (int i26=100;i26<117;i26++) {
            buf[26] = (byte) i26;
            if (sha1_32(buf) == 1823675923) {
                break;
            }
        }
        for (int i27=-119;i27<-111;i27++) {
            buf[27] = (byte) i27;
            if (sha1_32(buf) == -1731224034) {
                break;
            }
        }
        // 24 candidates, -39..-16. If none matches, buf[28] is left at -16, that is, unsigned 240.
        for (int i28=-39;i28<-15;i28++) {
            buf[28] = (byte) i28;
            if (sha1_32(buf) == 1411112809) {
                break;
            }
        }
        for (int i29=70;i29<82;i29++) {
            buf[29] = (byte) i29;
            if (sha1_32(buf) == 1284188404) {
                break;
            }
        }
        for (int i30=-26;i30<-9;i30++) {
            buf[30] = (byte) i30;
            if (sha1_32(buf) == -479111710) {
                break;
            }
        }
        // Runs up to the top of the byte range: 104..127, which is 24 values. The int bound of 128
        // ends the loop cleanly after 127.
        for (int i31=104;i31<128;i31++) {
            buf[31] = (byte) i31;
            if (sha1_32(buf) == -14610909) {
                break;
            }
        }
        for (int i32=53;i32<64;i32++) {
            buf[32] = (byte) i32;
            if (sha1_32(buf) == 426167518) {
                break;
            }
        }
        // Seventeen candidates, -8..8, with zero as the ninth try. As at buf[11], a zero here
        // reproduces the buffer state the previous target was checked against.
        for (int i33=-8;i33<9;i33++) {
            buf[33] = (byte) i33;
            if (sha1_32(buf) == -255673287) {
                break;
            }
        }
        for (int i34=27;i34<38;i34++) {
            buf[34] = (byte) i34;
            if (sha1_32(buf) == 1030912945) {
                break;
            }
        }
        for (int i35=85;i35<96;i35++) {
            buf[35] = (byte) i35;
            if (sha1_32(buf) == 1750466694) {
                break;
            }
        }
        // Thirteen candidates, -30..-18. The search for each byte is independent of the candidate
        // order of other loops; only the values already fixed matter.
        for (int i36=-30;i36<-17;i36++) {
            buf[36] = (byte) i36;
            if (sha1_32(buf) == -427488063) {
                break;
            }
        }
        for (int i37=-33;i37<-13;i37++) {
            buf[37] = (byte) i37;
            if (sha1_32(buf) == -1021795697) {
                break;
            }
        }
        for (int i38=15;i38<30;i38++) {
            buf[38] = (byte) i38;
            if (sha1_32(buf) == -838599092) {
                break;
            }
        }
        // Starts at -128 again and tries 16 values through -113. A miss leaves -113.
        for (int i39=-128;i39<-112;i39++) {
            buf[39] = (byte) i39;
            if (sha1_32(buf) == -1210157450) {
                break;
            }
        }
        for (int i40=-30;i40<-24;i40++) {
            buf[40] = (byte) i40;
            if (sha1_32(buf) == -624858457) {
                break;
            }
        }
        for (int i41=94;i41<108;i41++) {
            buf[41] = (byte) i41;
            if (sha1_32(buf) == 1279736158) {
                break;
            }
        }
        // Fifteen candidates, 85..99. Each check still covers positions 43..1151 as zeros.
        for (int i42=85;i42<100;i42++) {
            buf[42] = (byte) i42;
            if (sha1_32(buf) == 984220058) {
                break;
            }
        }
        for (int i43=-77;i43<-68;i43++) {
            buf[43] = (byte) i43;
            if (sha1_32(buf) == -1975597303) {
                break;
            }
        }
        for (int i44=3;i44<23;i44++) {
            buf[44] = (byte) i44;
            if (sha1_32(buf) == -1149077498) {
                break;
            }
        }
        for (int i45=16;i45<32;i45++) {
            buf[45] = (byte) i45;
            if (sha1_32(buf) == 312634804) {
                break;
            }
        }
        // Ten candidates, -113..-104. If the hash never matches, buf[46] holds -104 when the next
        // loop begins.
        for (int i46=-113;i46<-103;i46++) {
            buf[46] = (byte) i46;
            if (sha1_32(buf) == 491030846) {
                break;
            }
        }
        for (int i47=-50;i47<-36;i47++) {
            buf[47] = (byte) i47;
            if (sha1_32(buf) == 1235645965) {
                break;
            }
        }
        for (int i48=49;i48<60;i48++) {
            buf[48] = (byte) i48;
            if (sha1_32(buf) == 1390302358) {
                break;
            }
        }
        // Seventeen candidates, -25..-9. Hashing cost is the same for every try because the full
        // 1152-byte array is digested each time.
        for (int i49=-25;i49<-8;i49++) {
            buf[49] = (byte) i49;
            if (sha1_32(buf) == 1622100740) {
                break;
            }
        }
        for (int i50=95;i50<108;i50++) {
            buf[50] = (byte) i50;
            if (sha1_32(buf) == -966617906) {
                break;
            }
        }
        for (int i51=118;i51<127;i51++) {
            buf[51] = (byte) i51;
            if (sha1_32(buf) == -1031189771) {
                break;
            }
        }
        for (int i52=-34;i52<-13;i52++) {
            buf[52] = (byte) i52;
            if (sha1_32(buf) == -1821052975) {
                break;
            }
        }
        // Fifteen candidates, -45..-31. A wrong choice here is not detected or reported; the
        // method simply goes on with the next position.
        for (int i53=-45;i53<-30;i53++) {
            buf[53] = (byte) i53;
            if (sha1_32(buf) == -795508348) {
                break;
            }
        }
        // Only three candidates, -22..-20. Such narrow ranges keep the total number of hashes in
        // A() down.
        for (int i54=-22;i54<-19;i54++) {
            buf[54] = (byte) i54;
            if (sha1_32(buf) == -1079469345) {
                break;
            }
        }
        for (int i55=9;i55<24;i55++) {
            buf[55] = (byte) i55;
            if (sha1_32(buf) == 1046666828) {
                break;
            }
        }
        for (int i56=18;i56<31;i56++) {
            buf[56] = (byte) i56;
            if (sha1_32(buf) == -580256678) {
                break;
            }
        }
        // Eight candidates, -78..-71. Should none match, -71 stays in buf[57].
        for (int i57=-78;i57<-70;i57++) {
            buf[57] = (byte) i57;
            if (sha1_32(buf) == -322411124) {
                break;
            }
        }
        for (int i58=-81;i58<-59;i58++) {
            buf[58] = (byte) i58;
            if (sha1_32(buf) == 925726513) {
                break;
            }
        }
        for (int i59=85;i59<99;i59++) {
            buf[59] = (byte) i59;
            if (sha1_32(buf) == 1623348400) {
                break;
            }
        }
        // 26 candidates crossing zero, -20..5. Values -20..-1 are hashed as unsigned 236..255, and
        // 0..5 as themselves.
        for (int i60=-20;i60<6;i60++) {
            buf[60] = (byte) i60;
            if (sha1_32(buf) == 850054743) {
                break;
            }
        }
        for (int i61=77;i61<91;i61++) {
            buf[61] = (byte) i61;
            if (sha1_32(buf) == 1462148852) {
                break;
            }
        }
        // Only 119 is tried. buf[62] therefore becomes 119 whether or not the hash matches, and
        // the check below only decides whether the loop ends by break or by its bound.
        for (int i62=119;i62<120;i62++) {
            buf[62] = (byte) i62;
            // With a single candidate, a miss here changes nothing in buf[62]. Its effect would
            // only show later, in the loops whose targets then fail.
            if (sha1_32(buf) == 307762202) {
                break;
            }
        }
        for (int i63=50;i63<73;i63++) {
            buf[63] = (byte) i63;
            if (sha1_32(buf) == 1555406623) {
                break;
            }
        }
        // Eleven candidates, -18..-8. If none matches, buf[64] keeps -8.
        for (int i64=-18;i64<-7;i64++) {
            buf[64] = (byte) i64;
            if (sha1_32(buf) == -1761901382) {
                break;
            }
        }
        for (int i65=95;i65<107;i65++) {
            buf[65] = (byte) i65;
            if (sha1_32(buf) == -796769122) {
                break;
            }
        }
        for (int i66=19;i66<41;i66++) {
            buf[66] = (byte) i66;
            if (sha1_32(buf) == -151986068) {
                break;
            }
        }
        // Fourteen candidates, -3..10, with zero as the fourth try.
        for (int i67=-3;i67<11;i67++) {
            buf[67] = (byte) i67;
            if (sha1_32(buf) == -1471058419) {
                break;
            }
        }
        for (int i68=-28;i68<-19;i68++) {
            buf[68] = (byte) i68;
            if (sha1_32(buf) == 1016463689) {
                break;
            }
        }
        for (int i69=-88;i69<-78;i69++) {
            buf[69] = (byte) i69;
            if (sha1_32(buf) == -283745269) {
                break;
            }
        }
        // Seventeen candidates, -25..-9, the same range used at buf[49]. The targets differ
        // because the rest of the buffer differs.
        for (int i70=-25;i70<-8;i70++) {
            buf[70] = (byte) i70;
            if (sha1_32(buf) == 745467148) {
                break;
            }
        }
        for (int i71=6;i71<23;i71++) {
            buf[71] = (byte) i71;
            if (sha1_32(buf) == -1022727043) {
                break;
            }
        }
        for (int i72=39;i72<54;i72++) {
            buf[72] = (byte) i72;
            if (sha1_32(buf) == 1461005191) {
                break;
            }
        }
        for (int i73=92;i73<112;i73++) {
            buf[73] = (byte) i73;
            if (sha1_32(buf) == 1515425311) {
                break;
            }
        }
        // 27 candidates, 74..100. This is a wide range, so up to 27 full hashes may be spent here.
        for (int i74=74;i74<101;i74++) {
            buf[74] = (byte) i74;
            if (sha1_32(buf) == 1259583517) {
                break;
            }
        }
        for (int i75=-103;i75<-92;i75++) {
            buf[75] = (byte) i75;
            if (sha1_32(buf) == 1362867603) {
                break;
            }
        }
        for (int i76=-70;i76<-50;i76++) {
            buf[76] = (byte) i76;
            if (sha1_32(buf) == -1371129502) {
                break;
            }
        }
        // Sixteen candidates, -117..-102, which are unsigned 139..154.
        for (int i77=-117;i77<-101;i77++) {
            buf[77] = (byte) i77;
            if (sha1_32(buf) == -256179580) {
                break;
            }
        }
        for (int i78=-97;i78<-78;i78++) {
            buf[78] = (byte) i78;
            if (sha1_32(buf) == 332290777) {
                break;
            }
        }
        for (int i79=77;i79<91;i79++) {
            buf[79] = (byte) i79;
            if (sha1_32(buf) == 135459005) {
                break;
            }
        }
        // Fourteen candidates, 96..109. A miss leaves 109.
        for (int i80=96;i80<110;i80++) {
            buf[80] = (byte) i80;
            if (sha1_32(buf) == -662164866) {
                break;
            }
        }
        for (int i81=96;i81<104;i81++) {
            buf[81] = (byte) i81;
            if (sha1_32(buf) == -1200072982) {
                break;
            }
        }
        for (int i82=103;i82<114;i82++) {
            buf[82] = (byte) i82;
            if (sha1_32(buf) == -1980416527) {
                break;
            }
        }
        for (int i83=102;i83<120;i83++) {
            buf[83] = (byte) i83;
            if (sha1_32(buf) == -1919214532) {
                break;
            }
        }
        // 24 candidates, -63..-40. As everywhere in A(), the break keeps the first matching value,
        // not the last.
        for (int i84=-63;i84<-39;i84++) {
            buf[84] = (byte) i84;
            if (sha1_32(buf) == 2004238686) {
                break;
            }
        }
        // 26 candidates from the bottom of the byte range, -128..-103.
        for (int i85=-128;i85<-102;i85++) {
            buf[85] = (byte) i85;
            if (sha1_32(buf) == 2059926361) {
                break;
            }
        }
        for (int i86=74;i86<88;i86++) {
            buf[86] = (byte) i86;
            if (sha1_32(buf) == -500685511) {
                break;
            }
        }
        // Two candidates only, 56 and 57.
        for (int i87=56;i87<58;i87++) {
            buf[87] = (byte) i87;
            if (sha1_32(buf) == -2076404366) {
                break;
            }
        }
        for (int i88=-58;i88<-33;i88++) {
            buf[88] = (byte) i88;
            if (sha1_32(buf) == 1768664083) {
                break;
            }
        }
        for (int i89=14;i89<34;i89++) {
            buf[89] = (byte) i89;
            if (sha1_32(buf) == -523130418) {
                break;
            }
        }
        for (int i90=-117;i90<-99;i90++) {
            buf[90] = (byte) i90;
            if (sha1_32(buf) == -803290961) {
                break;
            }
        }
        // Six candidates, -10..-5 (unsigned 246..251).
        for (int i91=-10;i91<-4;i91++) {
            buf[91] = (byte) i91;
            if (sha1_32(buf) == 778328239) {
                break;
            }
        }
        for (int i92=110;i92<124;i92++) {
            buf[92] = (byte) i92;
            if (sha1_32(buf) == 2060003220) {
                break;
            }
        }
        for (int i93=99;i93<113;i93++) {
            buf[93] = (byte) i93;
            if (sha1_32(buf) == -1704679161) {
                break;
            }
        }
        for (int i94=82;i94<99;i94++) {
            buf[94] = (byte) i94;
            if (sha1_32(buf) == 1687794052) {
                break;
            }
        }
        // Nineteen candidates, 54..72. If none matches, buf[95] holds 72.
        for (int i95=54;i95<73;i95++) {
            buf[95] = (byte) i95;
            if (sha1_32(buf) == -136647680) {
                break;
            }
        }
        for (int i96=50;i96<69;i96++) {
            buf[96] = (byte) i96;
            if (sha1_32(buf) == 1569511435) {
                break;
            }
        }
        for (int i97=-14;i97<-2;i97++) {
            buf[97] = (byte) i97;
            if (sha1_32(buf) == 660648351) {
                break;
            }
        }
        // Starts at zero and tries 30 values. The first try, 0, leaves the buffer exactly as it
        // was when the previous check at buf[97] ran. If that check matched, its hash equals
        // 660648351 rather than this target, so the loop moves on to 1.
        for (int i98=0;i98<30;i98++) {
            buf[98] = (byte) i98;
            if (sha1_32(buf) == 656782189) {
                break;
            }
        }
        for (int i99=-60;i99<-44;i99++) {
            buf[99] = (byte) i99;
            if (sha1_32(buf) == -1256213265) {
                break;
            }
        }
        for (int i100=12;i100<33;i100++) {
            buf[100] = (byte) i100;
            if (sha1_32(buf) == -1730876973) {
                break;
            }
        }
        // Thirteen candidates, 16..28. A miss leaves 28.
        for (int i101=16;i101<29;i101++) {
            buf[101] = (byte) i101;
            if (sha1_32(buf) == 2006404598) {
                break;
            }
        }
        for (int i102=-59;i102<-50;i102++) {
            buf[102] = (byte) i102;
            if (sha1_32(buf) == -656833233) {
                break;
            }
        }
        for (int i103=-100;i103<-90;i103++) {
            buf[103] = (byte) i103;
            if (sha1_32(buf) == 1892311266) {
                break;
            }
        }
        // Fourteen candidates, -81..-68.
        for (int i104=-81;i104<-67;i104++) {
            buf[104] = (byte) i104;
            if (sha1_32(buf) == 663406933) {
                break;
            }
        }
        for (int i105=-15;i105<-6;i105++) {
            buf[105] = (byte) i105;
            if (sha1_32(buf) == -534616308) {
                break;
            }
        }
        for (int i106=60;i106<77;i106++) {
            buf[106] = (byte) i106;
            if (sha1_32(buf) == 1080711476) {
                break;
            }
        }
        // 23 candidates, -104..-82. Every check here still sees positions 108..1151 as zeros.
        for (int i107=-104;i107<-81;i107++) {
            buf[107] = (byte) i107;
            if (sha1_32(buf) == -346098496) {
                break;
            }
        }
        for (int i108=47;i108<69;i108++) {
            buf[108] = (byte) i108;
            if (sha1_32(buf) == 28289266) {
                break;
            }
        }
        for (int i109=34;i109<47;i109++) {
            buf[109] = (byte) i109;
            if (sha1_32(buf) == 1876618694) {
                break;
            }
        }
        // Two candidates, -16 and -15, unsigned 240 and 241.
        for (int i110=-16;i110<-14;i110++) {
            buf[110] = (byte) i110;
            if (sha1_32(buf) == -1638234652) {
                break;
            }
        }
        for (int i111=75;i111<88;i111++) {
            buf[111] = (byte) i111;
            if (sha1_32(buf) == 450205012) {
                break;
            }
        }
        for (int i112=83;i112<102;i112++) {
            buf[112] = (byte) i112;
            if (sha1_32(buf) == 1710836031) {
                break;
            }
        }
        // Seven candidates at the bottom of the range, -128..-122.
        for (int i113=-128;i113<-121;i113++) {
            buf[113] = (byte) i113;
            if (sha1_32(buf) == 815195274) {
                break;
            }
        }
        for (int i114=-85;i114<-74;i114++) {
            buf[114] = (byte) i114;
            if (sha1_32(buf) == -292011955) {
                break;
            }
        }
        for (int i115=105;i115<122;i115++) {
            buf[115] = (byte) i115;
            if (sha1_32(buf) == 76166168) {
                break;
            }
        }
        // Fourteen candidates, 59..72.
        for (int i116=59;i116<73;i116++) {
            buf[116] = (byte) i116;
            if (sha1_32(buf) == -1546823634) {
                break;
            }
        }
        for (int i117=87;i117<95;i117++) {
            buf[117] = (byte) i117;
            if (sha1_32(buf) == 763145135) {
                break;
            }
        }
        // 28 candidates, -83..-56. A failed search leaves -56 in buf[118].
        for (int i118=-83;i118<-55;i118++) {
            buf[118] = (byte) i118;
            if (sha1_32(buf) == -1031128827) {
                break;
            }
        }
        for (int i119=45;i119<58;i119++) {
            buf[119] = (byte) i119;
            if (sha1_32(buf) == -2065516481) {
                break;
            }
        }
        for (int i120=-75;i120<-69;i120++) {
            buf[120] = (byte) i120;
            if (sha1_32(buf) == 635781619) {
                break;
            }
        }
        // Only 88 is tried, so buf[121] is set to 88 regardless of the comparison.
        for (int i121=88;i121<89;i121++) {
            buf[121] = (byte) i121;
            if (sha1_32(buf) == 1969083272) {
                break;
            }
        }
        for (int i122=-98;i122<-84;i122++) {
            buf[122] = (byte) i122;
            if (sha1_32(buf) == -1648541177) {
                break;
            }
        }
        for (int i123=-54;i123<-38;i123++) {
            buf[123] = (byte) i123;
            if (sha1_32(buf) == -1309270449) {
                break;
            }
        }
        // Fifteen candidates, -106..-92.
        for (int i124=-106;i124<-91;i124++) {
            buf[124] = (byte) i124;
            if (sha1_32(buf) == 485791807) {
                break;
            }
        }
        for (int i125=27;i125<40;i125++) {
            buf[125] = (byte) i125;
            if (sha1_32(buf) == -503534058) {
                break;
            }
        }
        for (int i126=50;i126<59;i126++) {
            buf[126] = (byte) i126;
            if (sha1_32(buf) == 2132379008) {
                break;
            }
        }
        // Six candidates, -126..-121. Index 127 closes the first 128 bytes of the 1152-byte
        // buffer; the search continues the same way for the rest.
        for (int i127=-126;i127<-120;i127++) {
            buf[127] = (byte) i127;
            if (sha1_32(buf) == -1852389893) {
                break;
            }
        }
        for (int i128=-44;i128<-38;i128++) {
            buf[128] = (byte) i128;
            if (sha1_32(buf) == -1435864907) {
                break;
            }
        }
        for (int i129=68;i129<84;i129++) {
            buf[129] = (byte) i129;
            if (sha1_32(buf) == 63927912) {
                break;
            }
        }
        for (int i130=43;i130<50;i130++) {
            buf[130] = (byte) i130;
            if (sha1_32(buf) == -1981446808) {
                break;
            }
        }
        // Thirty candidates, 68..97, the widest range up to this point. A miss would leave 97.
        for (int i131=68;i131<98;i131++) {
            buf[131] = (byte) i131;
            if (sha1_32(buf) == -227669277) {
                break;
            }
        }
        for (int i132=-22;i132<-18;i132++) {
            buf[132] = (byte) i132;
            if (sha1_32(buf) == 606960218) {
                break;
            }
        }
        // Ten candidates, 118..127. The loop stops when the int counter reaches 128.
        for (int i133=118;i133<128;i133++) {
            buf[133] = (byte) i133;
            if (sha1_32(buf) == -1723483136) {
                break;
            }
        }
        for (int i134=8;i134<16;i134++) {
            buf[134] = (byte) i134;
            if (sha1_32(buf) == -744571790) {
                break;
            }
        }
        for (int i135=-51;i135<-40;i135++) {
            buf[135] = (byte) i135;
            if (sha1_32(buf) == 632839009) {
                break;
            }
        }
        for (int i136=-50;i136<-30;i136++) {
            buf[136] = (byte) i136;
            if (sha1_32(buf) == -1768253917) {
                break;
            }
        }
        // Twelve candidates, -2..9, with zero as the third try.
        for (int i137=-2;i137<10;i137++) {
            buf[137] = (byte) i137;
            if (sha1_32(buf) == 490025907) {
                break;
            }
        }
        for (int i138=115;i138<121;i138++) {
            buf[138] = (byte) i138;
            if (sha1_32(buf) == -1103293361) {
                break;
            }
        }
        for (int i139=-29;i139<-16;i139++) {
            buf[139] = (byte) i139;
            if (sha1_32(buf) == 660677894) {
                break;
            }
        }
        // Sixteen candidates, -128..-113.
        for (int i140=-128;i140<-112;i140++) {
            buf[140] = (byte) i140;
            if (sha1_32(buf) == -1301893036) {
                break;
            }
        }
        for (int i141=-97;i141<-93;i141++) {
            buf[141] = (byte) i141;
            if (sha1_32(buf) == -1092229322) {
                break;
            }
        }
        for (int i142=9;i142<18;i142++) {
            buf[142] = (byte) i142;
            if (sha1_32(buf) == 974119861) {
                break;
            }
        }
        // 23 candidates, -122..-100, which are unsigned 134..156.
        for (int i143=-122;i143<-99;i143++) {
            buf[143] = (byte) i143;
            if (sha1_32(buf) == 742702916) {
                break;
            }
        }
        for (int i144=13;i144<39;i144++) {
            buf[144] = (byte) i144;
            if (sha1_32(buf) == 23455692) {
                break;
            }
        }
        for (int i145=-60;i145<-45;i145++) {
            buf[145] = (byte) i145;
            if (sha1_32(buf) == -1729824720) {
                break;
            }
        }
        for (int i146=28;i146<45;i146++) {
            buf[146] = (byte) i146;
            if (sha1_32(buf) == 2013654778) {
                break;
            }
        }
        // 25 candidates, 68..92.
        for (int i147=68;i147<93;i147++) {
            buf[147] = (byte) i147;
            if (sha1_32(buf) == 1651089924) {
                break;
            }
        }
        for (int i148=69;i148<85;i148++) {
            buf[148] = (byte) i148;
            if (sha1_32(buf) == -592659975) {
                break;
            }
        }
        for (int i149=-102;i149<-85;i149++) {
            buf[149] = (byte) i149;
            if (sha1_32(buf) == -1987651962) {
                break;
            }
        }
        // Sixteen candidates, -4..11, with zero as the fifth try.
        for (int i150=-4;i150<12;i150++) {
            buf[150] = (byte) i150;
            if (sha1_32(buf) == 1750136708) {
                break;
            }
        }
        for (int i151=-86;i151<-72;i151++) {
            buf[151] = (byte) i151;
            if (sha1_32(buf) == 1814775456) {
                break;
            }
        }
        for (int i152=-33;i152<-16;i152++) {
            buf[152] = (byte) i152;
            if (sha1_32(buf) == 1316030323) {
                break;
            }
        }
        for (int i153=111;i153<127;i153++) {
            buf[153] = (byte) i153;
            if (sha1_32(buf) == -453813801) {
                break;
            }
        }
        // Thirty-one candidates, -79..-49, one of the widest ranges in the method. In the worst
        // case this position alone costs 31 full SHA-1 passes.
        for (int i154=-79;i154<-48;i154++) {
            buf[154] = (byte) i154;
            if (sha1_32(buf) == -1446671985) {
                break;
            }
        }
        for (int i155=-109;i155<-96;i155++) {
            buf[155] = (byte) i155;
            if (sha1_32(buf) == -1020791794) {
                break;
            }
        }
        for (int i156=2;i156<15;i156++) {
            buf[156] = (byte) i156;
            if (sha1_32(buf) == 2085101869) {
                break;
            }
        }
        for (int i157=69;i157<89;i157++) {
            buf[157] = (byte) i157;
            if (sha1_32(buf) == -1016663367) {
                break;
            }
        }
        // Twelve candidates, 50..61.
        for (int i158=50;i158<62;i158++) {
            buf[158] = (byte) i158;
            if (sha1_32(buf) == -269524288) {
                break;
            }
        }
        for (int i159=-88;i159<-72;i159++) {
            buf[159] = (byte) i159;
            if (sha1_32(buf) == 675078836) {
                break;
            }
        }
        for (int i160=-117;i160<-102;i160++) {
            buf[160] = (byte) i160;
            if (sha1_32(buf) == 1326280145) {
                break;
            }
        }
        for (int i161=-26;i161<-8;i161++) {
            buf[161] = (byte) i161;
            if (sha1_32(buf) == -155776578) {
                break;
            }
        }
        // 25 candidates, -74..-50. If none matches, buf[162] holds -50.
        for (int i162=-74;i162<-49;i162++) {
            buf[162] = (byte) i162;
            if (sha1_32(buf) == 1823422050) {
                break;
            }
        }
        for (int i163=-21;i163<-4;i163++) {
            buf[163] = (byte) i163;
            if (sha1_32(buf) == -1319307333) {
                break;
            }
        }
        for (int i164=-47;i164<-19;i164++) {
            buf[164] = (byte) i164;
            if (sha1_32(buf) == 469901354) {
                break;
            }
        }
        for (int i165=100;i165<119;i165++) {
            buf[165] = (byte) i165;
            if (sha1_32(buf) == 301219829) {
                break;
            }
        }
        // Seventeen candidates, 14..30.
        for (int i166=14;i166<31;i166++) {
            buf[166] = (byte) i166;
            if (sha1_32(buf) == -2099699875) {
                break;
            }
        }
        for (int i167=52;i167<70;i167++) {
            buf[167] = (byte) i167;
            if (sha1_32(buf) == 214709522) {
                break;
            }
        }
        for (int i168=-49;i168<-43;i168++) {
            buf[168] = (byte) i168;
            if (sha1_32(buf) == 580699931) {
                break;
            }
        }
        for (int i169=43;i169<62;i169++) {
            buf[169] = (byte) i169;
            if (sha1_32(buf) == 1192054198) {
                break;
            }
        }
        // 22 candidates, 90..111.
        for (int i170=90;i170<112;i170++) {
            buf[170] = (byte) i170;
            if (sha1_32(buf) == 88440485) {
                break;
            }
        }
        for (int i171=109;i171<124;i171++) {
            buf[171] = (byte) i171;
            if (sha1_32(buf) == -1610945216) {
                break;
            }
        }
        // 24 candidates, -24..-1. The exclusive bound 0 means zero itself is never tried here.
        for (int i172=-24;i172<0;i172++) {
            buf[172] = (byte) i172;
            if (sha1_32(buf) == 823613535) {
                break;
            }
        }
        for (int i173=107;i173<126;i173++) {
            buf[173] = (byte) i173;
            if (sha1_32(buf) == -285590761) {
                break;
            }
        }
        for (int i174=-9;i174<-2;i174++) {
            buf[174] = (byte) i174;
            if (sha1_32(buf) == 1342690268) {
                break;
            }
        }
        // Seventeen candidates, 44..60. The target 4385234 is below 16777216 (2^24), so it can
        // only equal a digest whose first byte is 0x00.
        for (int i175=44;i175<61;i175++) {
            buf[175] = (byte) i175;
            if (sha1_32(buf) == 4385234) {
                break;
            }
        }
        for (int i176=30;i176<48;i176++) {
            buf[176] = (byte) i176;
            if (sha1_32(buf) == 663657114) {
                break;
            }
        }
        for (int i177=-66;i177<-56;i177++) {
            buf[177] = (byte) i177;
            if (sha1_32(buf) == -1403364567) {
                break;
            }
        }
        // 29 candidates, -55..-27.
        for (int i178=-55;i178<-26;i178++) {
            buf[178] = (byte) i178;
            if (sha1_32(buf) == -1191659176) {
                break;
            }
        }
        for (int i179=46;i179<71;i179++) {
            buf[179] = (byte) i179;
            if (sha1_32(buf) == 1749628513) {
                break;
            }
        }
        for (int i180=-71;i180<-63;i180++) {
            buf[180] = (byte) i180;
            if (sha1_32(buf) == -1959102417) {
                break;
            }
        }
        for (int i181=-74;i181<-56;i181++) {
            buf[181] = (byte) i181;
            if (sha1_32(buf) == 774943252) {
                break;
            }
        }
        // 25 candidates, 1..25. Zero is excluded because the range starts at 1.
        for (int i182=1;i182<26;i182++) {
            buf[182] = (byte) i182;
            if (sha1_32(buf) == 701793837) {
                break;
            }
        }
        for (int i183=-42;i183<-20;i183++) {
            buf[183] = (byte) i183;
            if (sha1_32(buf) == -2036881457) {
                break;
            }
        }
        for (int i184=-71;i184<-55;i184++) {
            buf[184] = (byte) i184;
            if (sha1_32(buf) == 1311387430) {
                break;
            }
        }
        for (int i185=89;i185<111;i185++) {
            buf[185] = (byte) i185;
            if (sha1_32(buf) == -904324857) {
                break;
            }
        }
        // Sixteen candidates, -34..-19.
        for (int i186=-34;i186<-18;i186++) {
            buf[186] = (byte) i186;
            if (sha1_32(buf) == -1421313976) {
                break;
            }
        }
        for (int i187=-83;i187<-62;i187++) {
            buf[187] = (byte) i187;
            if (sha1_32(buf) == 43497734) {
                break;
            }
        }
        for (int i188=24;i188<47;i188++) {
            buf[188] = (byte) i188;
            if (sha1_32(buf) == 160636914) {
                break;
            }
        }
        for (int i189=44;i189<66;i189++) {
            buf[189] = (byte) i189;
            if (sha1_32(buf) == 572289166) {
                break;
            }
        }
        for (int i190=-71;i190<-59;i190++) {
            buf[190] = (byte) i190;
            if (sha1_32(buf) == 1826249762) {
                break;
            }
        }
        // 29 candidates, -93..-65. A miss leaves -65, unsigned 191.
        for (int i191=-93;i191<-64;i191++) {
            buf[191] = (byte) i191;
            if (sha1_32(buf) == -1327075423) {
                break;
            }
        }
        for (int i192=-19;i192<-3;i192++) {
            buf[192] = (byte) i192;
            if (sha1_32(buf) == 1228411094) {
                break;
            }
        }
        for (int i193=-107;i193<-102;i193++) {
            buf[193] = (byte) i193;
            if (sha1_32(buf) == -1141313363) {
                break;
            }
        }
        // Seventeen candidates, -13..3, with zero as the fourteenth try.
        for (int i194=-13;i194<4;i194++) {
            buf[194] = (byte) i194;
            if (sha1_32(buf) == -1464526936) {
                break;
            }
        }
        for (int i195=-102;i195<-86;i195++) {
            buf[195] = (byte) i195;
            if (sha1_32(buf) == 2065120644) {
                break;
            }
        }
        for (int i196=9;i196<25;i196++) {
            buf[196] = (byte) i196;
            if (sha1_32(buf) == 1210933677) {
                break;
            }
        }
        for (int i197=45;i197<62;i197++) {
            buf[197] = (byte) i197;
            if (sha1_32(buf) == 1260089045) {
                break;
            }
        }
        // Fifteen candidates, -1..13. The first value, -1, is hashed as 255.
        for (int i198=-1;i198<14;i198++) {
            buf[198] = (byte) i198;
            if (sha1_32(buf) == 2144489211) {
                break;
            }
        }
        for (int i199=-42;i199<-17;i199++) {
            buf[199] = (byte) i199;
            if (sha1_32(buf) == -1370096566) {
                break;
            }
        }
        for (int i200=86;i200<104;i200++) {
            buf[200] = (byte) i200;
            if (sha1_32(buf) == -216985270) {
                break;
            }
        }
        for (int i201=-118;i201<-97;i201++) {
            buf[201] = (byte) i201;
            if (sha1_32(buf) == -1777931526) {
                break;
            }
        }
        // Eight candidates, -67..-60.
        for (int i202=-67;i202<-59;i202++) {
            buf[202] = (byte) i202;
            if (sha1_32(buf) == 1838383599) {
                break;
            }
        }
        for (int i203=-65;i203<-53;i203++) {
            buf[203] = (byte) i203;
            if (sha1_32(buf) == -2114459140) {
                break;
            }
        }
        for (int i204=32;i204<54;i204++) {
            buf[204] = (byte) i204;
            if (sha1_32(buf) == 794922688) {
                break;
            }
        }
        // 27 candidates, -37..-11.
        for (int i205=-37;i205<-10;i205++) {
            buf[205] = (byte) i205;
            if (sha1_32(buf) == 1372215854) {
                break;
            }
        }
        for (int i206=-124;i206<-112;i206++) {
            buf[206] = (byte) i206;
            if (sha1_32(buf) == -291077029) {
                break;
            }
        }
        for (int i207=73;i207<78;i207++) {
            buf[207] = (byte) i207;
            if (sha1_32(buf) == 876523076) {
                break;
            }
        }
        for (int i208=77;i208<92;i208++) {
            buf[208] = (byte) i208;
            if (sha1_32(buf) == -41752677) {
                break;
            }
        }
        // 23 candidates, -75..-53.
        for (int i209=-75;i209<-52;i209++) {
            buf[209] = (byte) i209;
            if (sha1_32(buf) == 78491081) {
                break;
            }
        }
        for (int i210=43;i210<52;i210++) {
            buf[210] = (byte) i210;
            if (sha1_32(buf) == 357085280) {
                break;
            }
        }
        for (int i211=97;i211<115;i211++) {
            buf[211] = (byte) i211;
            if (sha1_32(buf) == -679258856) {
                break;
            }
        }
        // Sixteen candidates, 112..127, ending at the top byte value.
        for (int i212=112;i212<128;i212++) {
            buf[212] = (byte) i212;
            if (sha1_32(buf) == -230018136) {
                break;
            }
        }
        for (int i213=-23;i213<-1;i213++) {
            buf[213] = (byte) i213;
            if (sha1_32(buf) == 725651841) {
                break;
            }
        }
        for (int i214=7;i214<20;i214++) {
            buf[214] = (byte) i214;
            if (sha1_32(buf) == 1068505073) {
                break;
            }
        }
        for (int i215=-35;i215<-21;i215++) {
            buf[215] = (byte) i215;
            if (sha1_32(buf) == 1954169536) {
                break;
            }
        }
        // Five candidates, 123..127.
        for (int i216=123;i216<128;i216++) {
            buf[216] = (byte) i216;
            if (sha1_32(buf) == 1327157996) {
                break;
            }
        }
        for (int i217=-113;i217<-104;i217++) {
            buf[217] = (byte) i217;
            if (sha1_32(buf) == -461220906) {
                break;
            }
        }
        // Eleven candidates, -127..-117. This range begins one above the smallest byte value.
        for (int i218=-127;i218<-116;i218++) {
            buf[218] = (byte) i218;
            if (sha1_32(buf) == 805769492) {
                break;
            }
        }
        for (int i219=-54;i219<-35;i219++) {
            buf[219] = (byte) i219;
            if (sha1_32(buf) == 1462355417) {
                break;
            }
        }
        for (int i220=-60;i220<-51;i220++) {
            buf[220] = (byte) i220;
            if (sha1_32(buf) == -239755081) {
                break;
            }
        }
        for (int i221=43;i221<66;i221++) {
            buf[221] = (byte) i221;
            if (sha1_32(buf) == -1654484956) {
                break;
            }
        }
        // 22 candidates, -10..11, crossing zero.
        for (int i222=-10;i222<12;i222++) {
            buf[222] = (byte) i222;
            if (sha1_32(buf) == 437899081) {
                break;
            }
        }
        for (int i223=-128;i223<-105;i223++) {
            buf[223] = (byte) i223;
            if (sha1_32(buf) == 1143310811) {
                break;
            }
        }
        for (int i224=80;i224<100;i224++) {
            buf[224] = (byte) i224;
            if (sha1_32(buf) == -1916882345) {
                break;
            }
        }
        // Eleven candidates, -65..-55. The target -2140683044 lies just above Integer.MIN_VALUE,
        // so it only fits a digest whose first byte is 0x80.
        for (int i225=-65;i225<-54;i225++) {
            buf[225] = (byte) i225;
            if (sha1_32(buf) == -2140683044) {
                break;
            }
        }
        for (int i226=85;i226<94;i226++) {
            buf[226] = (byte) i226;
            if (sha1_32(buf) == 266052502) {
                break;
            }
        }
        for (int i227=-128;i227<-115;i227++) {
            buf[227] = (byte) i227;
            if (sha1_32(buf) == 1559334199) {
                break;
            }
        }
        for (int i228=-78;i228<-69;i228++) {
            buf[228] = (byte) i228;
            if (sha1_32(buf) == 635516258) {
                break;
            }
        }
        // Twelve candidates, 64..75.
        for (int i229=64;i229<76;i229++) {
            buf[229] = (byte) i229;
            if (sha1_32(buf) == 1429554644) {
                break;
            }
        }
        for (int i230=68;i230<84;i230++) {
            buf[230] = (byte) i230;
            if (sha1_32(buf) == -688440453) {
                break;
            }
        }
        for (int i231=116;i231<128;i231++) {
            buf[231] = (byte) i231;
            if (sha1_32(buf) == 1138542386) {
                break;
            }
        }
        for (int i232=-77;i232<-60;i232++) {
            buf[232] = (byte) i232;
            if (sha1_32(buf) == -52867876) {
                break;
            }
        }
        // Sixteen candidates, 1..16.
        for (int i233=1;i233<17;i233++) {
            buf[233] = (byte) i233;
            if (sha1_32(buf) == -1420247076) {
                break;
            }
        }
        for (int i234=2;i234<24;i234++) {
            buf[234] = (byte) i234;
            if (sha1_32(buf) == -1486021186) {
                break;
            }
        }
        for (int i235=46;i235<55;i235++) {
            buf[235] = (byte) i235;
            if (sha1_32(buf) == 983780769) {
                break;
            }
        }
        // Twenty candidates, 108..127.
        for (int i236=108;i236<128;i236++) {
            buf[236] = (byte) i236;
            if (sha1_32(buf) == -1282550185) {
                break;
            }
        }
        for (int i237=-23;i237<-8;i237++) {
            buf[237] = (byte) i237;
            if (sha1_32(buf) == 1251815614) {
                break;
            }
        }
        for (int i238=12;i238<23;i238++) {
            buf[238] = (byte) i238;
            if (sha1_32(buf) == 1931072910) {
                break;
            }
        }
        for (int i239=28;i239<38;i239++) {
            buf[239] = (byte) i239;
            if (sha1_32(buf) == -1867101497) {
                break;
            }
        }
        for (int i240=56;i240<73;i240++) {
            buf[240] = (byte) i240;
            if (sha1_32(buf) == -1799292943) {
                break;
            }
        }
        // Two candidates, 108 and 109.
        for (int i241=108;i241<110;i241++) {
            buf[241] = (byte) i241;
            if (sha1_32(buf) == -1726640979) {
                break;
            }
        }
        for (int i242=-14;i242<-5;i242++) {
            buf[242] = (byte) i242;
            if (sha1_32(buf) == -927029592) {
                break;
            }
        }
        for (int i243=-93;i243<-71;i243++) {
            buf[243] = (byte) i243;
            if (sha1_32(buf) == -1704750878) {
                break;
            }
        }
        // Eight candidates, -128..-121.
        for (int i244=-128;i244<-120;i244++) {
            buf[244] = (byte) i244;
            if (sha1_32(buf) == -898465334) {
                break;
            }
        }
        for (int i245=77;i245<99;i245++) {
            buf[245] = (byte) i245;
            if (sha1_32(buf) == 129252196) {
                break;
            }
        }
        for (int i246=122;i246<128;i246++) {
            buf[246] = (byte) i246;
            if (sha1_32(buf) == 1418708845) {
                break;
            }
        }
        // 24 candidates, 64..87.
        for (int i247=64;i247<88;i247++) {
            buf[247] = (byte) i247;
            if (sha1_32(buf) == -1327418733) {
                break;
            }
        }
        for (int i248=72;i248<87;i248++) {
            buf[248] = (byte) i248;
            if (sha1_32(buf) == -1858471197) {
                break;
            }
        }
        for (int i249=-108;i249<-86;i249++) {
            buf[249] = (byte) i249;
            if (sha1_32(buf) == -786507608) {
                break;
            }
        }
        // Thirteen candidates, -93..-81.
        for (int i250=-93;i250<-80;i250++) {
            buf[250] = (byte) i250;
            if (sha1_32(buf) == 1602827084) {
                break;
            }
        }
        for (int i251=-65;i251<-49;i251++) {
            buf[251] = (byte) i251;
            if (sha1_32(buf) == 1638865625) {
                break;
            }
        }
        for (int i252=-101;i252<-89;i252++) {
            buf[252] = (byte) i252;
            if (sha1_32(buf) == -745087914) {
                break;
            }
        }
        // Thirteen candidates, 115..127.
        for (int i253=115;i253<128;i253++) {
            buf[253] = (byte) i253;
            if (sha1_32(buf) == -2004498515) {
                break;
            }
        }
        for (int i254=106;i254<120;i254++) {
            buf[254] = (byte) i254;
            if (sha1_32(buf) == 163439099) {
                break;
            }
        }
        for (int i255=-30;i255<-18;i255++) {
            buf[255] = (byte) i255;
            if (sha1_32(buf) == 289583255) {
                break;
            }
        }
        // 28 candidates, 100..127. Index 256 is the 257th byte, and the check still hashes all
        // 1152.
        for (int i256=100;i256<128;i256++) {
            buf[256] = (byte) i256;
            if (sha1_32(buf) == 900465439) {
                break;
            }
        }
        for (int i257=-13;i257<8;i257++) {
            buf[257] = (byte) i257;
            if (sha1_32(buf) == -1330111883) {
                break;
            }
        }
        for (int i258=1;i258<17;i258++) {
            buf[258] = (byte) i258;
            if (sha1_32(buf) == -695253753) {
                break;
            }
        }
        for (int i259=10;i259<23;i259++) {
            buf[259] = (byte) i259;
            if (sha1_32(buf) == 206731388) {
                break;
            }
        }
        // Twelve candidates, -3..8.
        for (int i260=-3;i260<9;i260++) {
            buf[260] = (byte) i260;
            if (sha1_32(buf) == -1309289422) {
                break;
            }
        }
        for (int i261=-58;i261<-44;i261++) {
            buf[261] = (byte) i261;
            if (sha1_32(buf) == -1275159887) {
                break;
            }
        }
        for (int i262=108;i262<128;i262++) {
            buf[262] = (byte) i262;
            if (sha1_32(buf) == 880103441) {
                break;
            }
        }
        for (int i263=-90;i263<-75;i263++) {
            buf[263] = (byte) i263;
            if (sha1_32(buf) == -681279724) {
                break;
            }
        }
        for (int i264=-117;i264<-99;i264++) {
            buf[264] = (byte) i264;
            if (sha1_32(buf) == -147188776) {
                break;
            }
        }
        // 27 candidates, -125..-99.
        for (int i265=-125;i265<-98;i265++) {
            buf[265] = (byte) i265;
            if (sha1_32(buf) == -1734832827) {
                break;
            }
        }
        for (int i266=-82;i266<-67;i266++) {
            buf[266] = (byte) i266;
            if (sha1_32(buf) == -1187687085) {
                break;
            }
        }
        // Three candidates, 26..28.
        for (int i267=26;i267<29;i267++) {
            buf[267] = (byte) i267;
            if (sha1_32(buf) == -1433850224) {
                break;
            }
        }
        // Only 8 is tried, so buf[268] becomes 8 unconditionally.
        for (int i268=8;i268<9;i268++) {
            buf[268] = (byte) i268;
            if (sha1_32(buf) == 1984540040) {
                break;
            }
        }
        for (int i269=-74;i269<-59;i269++) {
            buf[269] = (byte) i269;
            if (sha1_32(buf) == 2063981396) {
                break;
            }
        }
        // Four candidates, 72..75.
        for (int i270=72;i270<76;i270++) {
            buf[270] = (byte) i270;
            if (sha1_32(buf) == 1538590621) {
                break;
            }
        }
        for (int i271=-103;i271<-90;i271++) {
            buf[271] = (byte) i271;
            if (sha1_32(buf) == -1153059139) {
                break;
            }
        }
        for (int i272=-99;i272<-79;i272++) {
            buf[272] = (byte) i272;
            if (sha1_32(buf) == 240771459) {
                break;
            }
        }
        for (int i273=-73;i273<-56;i273++) {
            buf[273] = (byte) i273;
            if (sha1_32(buf) == 1114025780) {
                break;
            }
        }
        for (int i274=27;i274<46;i274++) {
            buf[274] = (byte) i274;
            if (sha1_32(buf) == 1030469074) {
                break;
            }
        }
        // 28 candidates, -80..-53.
        for (int i275=-80;i275<-52;i275++) {
            buf[275] = (byte) i275;
            if (sha1_32(buf) == -805442974) {
                break;
            }
        }
        for (int i276=-63;i276<-39;i276++) {
            buf[276] = (byte) i276;
            if (sha1_32(buf) == -2142645090) {
                break;
            }
        }
        // Only -116 is tried, so buf[277] becomes -116, unsigned 140, regardless of the hash.
        for (int i277=-116;i277<-115;i277++) {
            buf[277] = (byte) i277;
            if (sha1_32(buf) == -1781998471) {
                break;
            }
        }
        for (int i278=13;i278<25;i278++) {
            buf[278] = (byte) i278;
            if (sha1_32(buf) == -1697577841) {
                break;
            }
        }
        for (int i279=72;i279<83;i279++) {
            buf[279] = (byte) i279;
            if (sha1_32(buf) == -1530229056) {
                break;
            }
        }
        for (int i280=-97;i280<-86;i280++) {
            buf[280] = (byte) i280;
            if (sha1_32(buf) == -1578837651) {
                break;
            }
        }
        // Twenty candidates, -57..-38.
        for (int i281=-57;i281<-37;i281++) {
            buf[281] = (byte) i281;
            if (sha1_32(buf) == 1990951282) {
                break;
            }
        }
        for (int i282=-124;i282<-107;i282++) {
            buf[282] = (byte) i282;
            if (sha1_32(buf) == 389204272) {
                break;
            }
        }
        for (int i283=-127;i283<-113;i283++) {
            buf[283] = (byte) i283;
            if (sha1_32(buf) == -1424538843) {
                break;
            }
        }
        for (int i284=72;i284<88;i284++) {
            buf[284] = (byte) i284;
            if (sha1_32(buf) == 876996815) {
                break;
            }
        }
        // Nineteen candidates, 97..115.
        for (int i285=97;i285<116;i285++) {
            buf[285] = (byte) i285;
            if (sha1_32(buf) == 252113144) {
                break;
            }
        }
        for (int i286=44;i286<48;i286++) {
            buf[286] = (byte) i286;
            if (sha1_32(buf) == -623694208) {
                break;
            }
        }
        for (int i287=-73;i287<-56;i287++) {
            buf[287] = (byte) i287;
            if (sha1_32(buf) == -596047639) {
                break;
            }
        }
        for (int i288=-64;i288<-53;i288++) {
            buf[288] = (byte) i288;
            if (sha1_32(buf) == 1265960776) {
                break;
            }
        }
        // 27 candidates, -102..-76.
        for (int i289=-102;i289<-75;i289++) {
            buf[289] = (byte) i289;
            if (sha1_32(buf) == 1621440039) {
                break;
            }
        }
        for (int i290=-37;i290<-19;i290++) {
            buf[290] = (byte) i290;
            if (sha1_32(buf) == 332031535) {
                break;
            }
        }
        for (int i291=84;i291<110;i291++) {
            buf[291] = (byte) i291;
            if (sha1_32(buf) == 180600170) {
                break;
            }
        }
        // 29 candidates, -90..-62.
        for (int i292=-90;i292<-61;i292++) {
            buf[292] = (byte) i292;
            if (sha1_32(buf) == -632803586) {
                break;
            }
        }
        for (int i293=86;i293<106;i293++) {
            buf[293] = (byte) i293;
            if (sha1_32(buf) == 1643250783) {
                break;
            }
        }
        for (int i294=-94;i294<-72;i294++) {
            buf[294] = (byte) i294;
            if (sha1_32(buf) == -1498663668) {
                break;
            }
        }
        for (int i295=37;i295<48;i295++) {
            buf[295] = (byte) i295;
            if (sha1_32(buf) == 1858007060) {
                break;
            }
        }
        // Ten candidates, -13..-4.
        for (int i296=-13;i296<-3;i296++) {
            buf[296] = (byte) i296;
            if (sha1_32(buf) == 319069328) {
                break;
            }
        }
        for (int i297=89;i297<107;i297++) {
            buf[297] = (byte) i297;
            if (sha1_32(buf) == -468224201) {
                break;
            }
        }
        // Three candidates, -67..-65, the same range as buf[1]. Its target differs because roughly
        // 300 bytes have been fixed since then.
        for (int i298=-67;i298<-64;i298++) {
            buf[298] = (byte) i298;
            if (sha1_32(buf) == 2022396525) {
                break;
            }
        }
        for (int i299=-81;i299<-67;i299++) {
            buf[299] = (byte) i299;
            if (sha1_32(buf) == -1197047242) {
                break;
            }
        }
        for (int i300=104;i300<121;i300++) {
            buf[300] = (byte) i300;
            if (sha1_32(buf) == 1604210260) {
                break;
            }
        }
        for (int i301=-93;i301<-84;i301++) {
            buf[301] = (byte) i301;
            if (sha1_32(buf) == -2102859392) {
                break;
            }
        }
        // 25 candidates, -79..-55.
        for (int i302=-79;i302<-54;i302++) {
            buf[302] = (byte) i302;
            if (sha1_32(buf) == 85683560) {
                break;
            }
        }
        for (int i303=-84;i303<-67;i303++) {
            buf[303] = (byte) i303;
            if (sha1_32(buf) == 353546549) {
                break;
            }
        }
        for (int i304=79;i304<85;i304++) {
            buf[304] = (byte) i304;
            if (sha1_32(buf) == 136779697) {
                break;
            }
        }
        for (int i305=-56;i305<-35;i305++) {
            buf[305] = (byte) i305;
            if (sha1_32(buf) == -1799147156) {
                break;
            }
        }
        // Twelve candidates, -38..-27.
        for (int i306=-38;i306<-26;i306++) {
            buf[306] = (byte) i306;
            if (sha1_32(buf) == 1544507716) {
                break;
            }
        }
        for (int i307=-92;i307<-75;i307++) {
            buf[307] = (byte) i307;
            if (sha1_32(buf) == -598319020) {
                break;
            }
        }
        for (int i308=-36;i308<-30;i308++) {
            buf[308] = (byte) i308;
            if (sha1_32(buf) == 188153507) {
                break;
            }
        }
        // 23 candidates, 65..87.
        for (int i309=65;i309<88;i309++) {
            buf[309] = (byte) i309;
            if (sha1_32(buf) == -1430336990) {
                break;
            }
        }
        for (int i310=91;i310<105;i310++) {
            buf[310] = (byte) i310;
            if (sha1_32(buf) == 1171980530) {
                break;
            }
        }
        for (int i311=-126;i311<-107;i311++) {
            buf[311] = (byte) i311;
            if (sha1_32(buf) == -610493318) {
                break;
            }
        }
        for (int i312=-121;i312<-105;i312++) {
            buf[312] = (byte) i312;
            if (sha1_32(buf) == 867423106) {
                break;
            }
        }
        // Fourteen candidates, -86..-73.
        for (int i313=-86;i313<-72;i313++) {
            buf[313] = (byte) i313;
            if (sha1_32(buf) == -1731243716) {
                break;
            }
        }
        for (int i314=108;i314<128;i314++) {
            buf[314] = (byte) i314;
            if (sha1_32(buf) == -1845722972) {
                break;
            }
        }
        for (int i315=46;i315<62;i315++) {
            buf[315] = (byte) i315;
            if (sha1_32(buf) == -370400968) {
                break;
            }
        }
        for (int i316=-77;i316<-57;i316++) {
            buf[316] = (byte) i316;
            if (sha1_32(buf) == 938496186) {
                break;
            }
        }
        // Fourteen candidates, 16..29.
        for (int i317=16;i317<30;i317++) {
            buf[317] = (byte) i317;
            if (sha1_32(buf) == 376936593) {
                break;
            }
        }
        for (int i318=9;i318<22;i318++) {
            buf[318] = (byte) i318;
            if (sha1_32(buf) == 1862214669) {
                break;
            }
        }
        for (int i319=-32;i319<-18;i319++) {
            buf[319] = (byte) i319;
            if (sha1_32(buf) == -1617270777) {
                break;
            }
        }
        for (int i320=-75;i320<-59;i320++) {
            buf[320] = (byte) i320;
            if (sha1_32(buf) == 1821956577) {
                break;
            }
        }
        // Eight candidates, 51..58.
        for (int i321=51;i321<59;i321++) {
            buf[321] = (byte) i321;
            if (sha1_32(buf) == 1540323761) {
                break;
            }
        }
        for (int i322=-101;i322<-78;i322++) {
            buf[322] = (byte) i322;
            if (sha1_32(buf) == -295063609) {
                break;
            }
        }
        for (int i323=35;i323<50;i323++) {
            buf[323] = (byte) i323;
            if (sha1_32(buf) == 1595300003) {
                break;
            }
        }
        for (int i324=47;i324<70;i324++) {
            buf[324] = (byte) i324;
            if (sha1_32(buf) == -1613962307) {
                break;
            }
        }
        // Eighteen candidates, 25..42.
        for (int i325=25;i325<43;i325++) {
            buf[325] = (byte) i325;
            if (sha1_32(buf) == -1636497148) {
                break;
            }
        }
        for (int i326=-85;i326<-72;i326++) {
            buf[326] = (byte) i326;
            if (sha1_32(buf) == -903222059) {
                break;
            }
        }
        for (int i327=76;i327<92;i327++) {
            buf[327] = (byte) i327;
            if (sha1_32(buf) == -425133062) {
                break;
            }
        }
        for (int i328=-59;i328<-41;i328++) {
            buf[328] = (byte) i328;
            if (sha1_32(buf) == -1026149636) {
                break;
            }
        }
        // 25 candidates, 54..78.
        for (int i329=54;i329<79;i329++) {
            buf[329] = (byte) i329;
            if (sha1_32(buf) == -1467702849) {
                break;
            }
        }
        for (int i330=-66;i330<-57;i330++) {
            buf[330] = (byte) i330;
            if (sha1_32(buf) == -1941106384) {
                break;
            }
        }
        for (int i331=17;i331<34;i331++) {
            buf[331] = (byte) i331;
            if (sha1_32(buf) == 881000777) {
                break;
            }
        }
        for (int i332=-26;i332<-14;i332++) {
            buf[332] = (byte) i332;
            if (sha1_32(buf) == 1309931658) {
                break;
            }
        }
        // Three candidates, -66..-64.
        for (int i333=-66;i333<-63;i333++) {
            buf[333] = (byte) i333;
            if (sha1_32(buf) == 1225791489) {
                break;
            }
        }
        for (int i334=24;i334<27;i334++) {
            buf[334] = (byte) i334;
            if (sha1_32(buf) == -1969991586) {
                break;
            }
        }
        for (int i335=-5;i335<3;i335++) {
            buf[335] = (byte) i335;
            if (sha1_32(buf) == 285315117) {
                break;
            }
        }
        // Two candidates, -106 and -105.
        for (int i336=-106;i336<-104;i336++) {
            buf[336] = (byte) i336;
            if (sha1_32(buf) == -637913837) {
                break;
            }
        }
        for (int i337=100;i337<114;i337++) {
            buf[337] = (byte) i337;
            if (sha1_32(buf) == -1463406316) {
                break;
            }
        }
        for (int i338=12;i338<25;i338++) {
            buf[338] = (byte) i338;
            if (sha1_32(buf) == -570889971) {
                break;
            }
        }
        for (int i339=81;i339<88;i339++) {
            buf[339] = (byte) i339;
            if (sha1_32(buf) == -1070572828) {
                break;
            }
        }
        // 22 candidates, 66..87.
        for (int i340=66;i340<88;i340++) {
            buf[340] = (byte) i340;
            if (sha1_32(buf) == 980240884) {
                break;
            }
        }
        for (int i341=-90;i341<-81;i341++) {
            buf[341] = (byte) i341;
            if (sha1_32(buf) == 443454703) {
                break;
            }
        }
        for (int i342=-39;i342<-28;i342++) {
            buf[342] = (byte) i342;
            if (sha1_32(buf) == 1934246422) {
                break;
            }
        }
        for (int i343=-35;i343<-21;i343++) {
            buf[343] = (byte) i343;
            if (sha1_32(buf) == -494946980) {
                break;
            }
        }
        // Nine candidates, 40..48.
        for (int i344=40;i344<49;i344++) {
            buf[344] = (byte) i344;
            if (sha1_32(buf) == -559607288) {
                break;
            }
        }
        for (int i345=-109;i345<-89;i345++) {
            buf[345] = (byte) i345;
            if (sha1_32(buf) == -1191296932) {
                break;
            }
        }
        for (int i346=-104;i346<-92;i346++) {
            buf[346] = (byte) i346;
            if (sha1_32(buf) == 1097023636) {
                break;
            }
        }
        for (int i347=109;i347<128;i347++) {
            buf[347] = (byte) i347;
            if (sha1_32(buf) == -689247795) {
                break;
            }
        }
        // Two candidates, -69 and -68.
        for (int i348=-69;i348<-67;i348++) {
            buf[348] = (byte) i348;
            if (sha1_32(buf) == 1418220481) {
                break;
            }
        }
        for (int i349=4;i349<15;i349++) {
            buf[349] = (byte) i349;
            if (sha1_32(buf) == 658825585) {
                break;
            }
        }
        // Twenty candidates, -19..0, with zero last. If none matches, buf[350] ends at 0, which
        // looks the same as an untouched position.
        for (int i350=-19;i350<1;i350++) {
            buf[350] = (byte) i350;
            if (sha1_32(buf) == 2075721296) {
                break;
            }
        }
        for (int i351=26;i351<45;i351++) {
            buf[351] = (byte) i351;
            if (sha1_32(buf) == -642427536) {
                break;
            }
        }
        for (int i352=6;i352<26;i352++) {
            buf[352] = (byte) i352;
            if (sha1_32(buf) == 1957241391) {
                break;
            }
        }
        // Four candidates, 117..120. Its target, -344151909, is repeated by the next loop.
        for (int i353=117;i353<121;i353++) {
            buf[353] = (byte) i353;
            if (sha1_32(buf) == -344151909) {
                break;
            }
        }
        // The target is the same value the loop above matched. This check therefore succeeds for
        // the candidate that leaves the buffer exactly as it was hashed at that earlier match,
        // when buf[354] had not yet been written.
        for (int i354=-2;i354<5;i354++) {
            buf[354] = (byte) i354;
            // Comparing against a repeated target only works because that earlier buffer state can
            // be recreated. A candidate range that excluded it would leave buf[354] at 4.
            if (sha1_32(buf) == -344151909) {
                break;
            }
        }
        for (int i355=-19;i355<-14;i355++) {
            buf[355] = (byte) i355;
            if (sha1_32(buf) == 974710119) {
                break;
            }
        }
        for (int i356=-80;i356<-57;i356++) {
            buf[356] = (byte) i356;
            if (sha1_32(buf) == 918977262) {
                break;
            }
        }
        for (int i357=-37;i357<-26;i357++) {
            buf[357] = (byte) i357;
            if (sha1_32(buf) == -1816691761) {
                break;
            }
        }
        // 28 candidates, 34..61.
        for (int i358=34;i358<62;i358++) {
            buf[358] = (byte) i358;
            if (sha1_32(buf) == -1594151444) {
                break;
            }
        }
        for (int i359=39;i359<59;i359++) {
            buf[359] = (byte) i359;
            if (sha1_32(buf) == -347069989) {
                break;
            }
        }
        for (int i360=-20;i360<-6;i360++) {
            buf[360] = (byte) i360;
            if (sha1_32(buf) == -346197729) {
                break;
            }
        }
        for (int i361=-85;i361<-76;i361++) {
            buf[361] = (byte) i361;
            if (sha1_32(buf) == -2139425930) {
                break;
            }
        }
        // Sixteen candidates, 52..67.
        for (int i362=52;i362<68;i362++) {
            buf[362] = (byte) i362;
            if (sha1_32(buf) == 1570625406) {
                break;
            }
        }
        for (int i363=22;i363<35;i363++) {
            buf[363] = (byte) i363;
            if (sha1_32(buf) == -425848977) {
                break;
            }
        }
        for (int i364=-56;i364<-51;i364++) {
            buf[364] = (byte) i364;
            if (sha1_32(buf) == -52961577) {
                break;
            }
        }
        for (int i365=13;i365<30;i365++) {
            buf[365] = (byte) i365;
            if (sha1_32(buf) == -666748430) {
                break;
            }
        }
        // 27 candidates, -85..-59.
        for (int i366=-85;i366<-58;i366++) {
            buf[366] = (byte) i366;
            if (sha1_32(buf) == -955300730) {
                break;
            }
        }
        for (int i367=32;i367<46;i367++) {
            buf[367] = (byte) i367;
            if (sha1_32(buf) == 915876550) {
                break;
            }
        }
        for (int i368=92;i368<100;i368++) {
            buf[368] = (byte) i368;
            if (sha1_32(buf) == -248092378) {
                break;
            }
        }
        for (int i369=70;i369<81;i369++) {
            buf[369] = (byte) i369;
            if (sha1_32(buf) == -607720280) {
                break;
            }
        }
        // 26 candidates, 57..82.
        for (int i370=57;i370<83;i370++) {
            buf[370] = (byte) i370;
            if (sha1_32(buf) == -1270300591) {
                break;
            }
        }
        for (int i371=-21;i371<-6;i371++) {
            buf[371] = (byte) i371;
            if (sha1_32(buf) == 686693239) {
                break;
            }
        }
        for (int i372=108;i372<128;i372++) {
            buf[372] = (byte) i372;
            if (sha1_32(buf) == -1123556408) {
                break;
            }
        }
        for (int i373=31;i373<45;i373++) {
            buf[373] = (byte) i373;
            if (sha1_32(buf) == 1337926246) {
                break;
            }
        }
        // Sixteen candidates, -24..-9.
        for (int i374=-24;i374<-8;i374++) {
            buf[374] = (byte) i374;
            if (sha1_32(buf) == 159304758) {
                break;
            }
        }
        for (int i375=-86;i375<-82;i375++) {
            buf[375] = (byte) i375;
            if (sha1_32(buf) == -574749567) {
                break;
            }
        }
        for (int i376=42;i376<68;i376++) {
            buf[376] = (byte) i376;
            if (sha1_32(buf) == -560536983) {
                break;
            }
        }
        // 28 candidates, -125..-98.
        for (int i377=-125;i377<-97;i377++) {
            buf[377] = (byte) i377;
            if (sha1_32(buf) == 667355988) {
                break;
            }
        }
        for (int i378=88;i378<114;i378++) {
            buf[378] = (byte) i378;
            if (sha1_32(buf) == -376722607) {
                break;
            }
        }
        for (int i379=70;i379<90;i379++) {
            buf[379] = (byte) i379;
            if (sha1_32(buf) == -474638009) {
                break;
            }
        }
        for (int i380=73;i380<98;i380++) {
            buf[380] = (byte) i380;
            if (sha1_32(buf) == -12540566) {
                break;
            }
        }
        // Seventeen candidates, -17..-1. Zero is outside this range.
        for (int i381=-17;i381<0;i381++) {
            buf[381] = (byte) i381;
            if (sha1_32(buf) == 1282105695) {
                break;
            }
        }
        for (int i382=103;i382<109;i382++) {
            buf[382] = (byte) i382;
            if (sha1_32(buf) == -833589833) {
                break;
            }
        }
        for (int i383=-101;i383<-85;i383++) {
            buf[383] = (byte) i383;
            if (sha1_32(buf) == 2103194370) {
                break;
            }
        }
        for (int i384=-125;i384<-111;i384++) {
            buf[384] = (byte) i384;
            if (sha1_32(buf) == 470204737) {
                break;
            }
        }
        // Eleven candidates, -51..-41.
        for (int i385=-51;i385<-40;i385++) {
            buf[385] = (byte) i385;
            if (sha1_32(buf) == 1382433142) {
                break;
            }
        }
        for (int i386=92;i386<112;i386++) {
            buf[386] = (byte) i386;
            if (sha1_32(buf) == 890738221) {
                break;
            }
        }
        // Three candidates, 125..127. As at buf[10], the int counter is what lets the bound of 128
        // end the loop.
        for (int i387=125;i387<128;i387++) {
            buf[387] = (byte) i387;
            if (sha1_32(buf) == 1340218193) {
                break;
            }
        }
        for (int i388=73;i388<94;i388++) {
            buf[388] = (byte) i388;
            if (sha1_32(buf) == -188582959) {
                break;
            }
        }
        for (int i389=-88;i389<-63;i389++) {
            buf[389] = (byte) i389;
            if (sha1_32(buf) == -1100479829) {
                break;
            }
        }
        // Seven candidates, -93..-87.
        for (int i390=-93;i390<-86;i390++) {
            buf[390] = (byte) i390;
            if (sha1_32(buf) == -781612381) {
                break;
            }
        }
        for (int i391=93;i391<106;i391++) {
            buf[391] = (byte) i391;
            if (sha1_32(buf) == -151430818) {
                break;
            }
        }
        for (int i392=46;i392<63;i392++) {
            buf[392] = (byte) i392;
            if (sha1_32(buf) == -1377846105) {
                break;
            }
        }
        for (int i393=-125;i393<-109;i393++) {
            buf[393] = (byte) i393;
            if (sha1_32(buf) == 1846485817) {
                break;
            }
        }
        // Seven candidates, -40..-34.
        for (int i394=-40;i394<-33;i394++) {
            buf[394] = (byte) i394;
            if (sha1_32(buf) == 2003053995) {
                break;
            }
        }
        for (int i395=39;i395<54;i395++) {
            buf[395] = (byte) i395;
            if (sha1_32(buf) == -613842466) {
                break;
            }
        }
        for (int i396=37;i396<51;i396++) {
            buf[396] = (byte) i396;
            if (sha1_32(buf) == 1626818697) {
                break;
            }
        }
        for (int i397=44;i397<60;i397++) {
            buf[397] = (byte) i397;
            if (sha1_32(buf) == -1704526266) {
                break;
            }
        }
        // Fourteen candidates, -96..-83.
        for (int i398=-96;i398<-82;i398++) {
            buf[398] = (byte) i398;
            if (sha1_32(buf) == -1793886160) {
                break;
            }
        }
        for (int i399=-4;i399<12;i399++) {
            buf[399] = (byte) i399;
            if (sha1_32(buf) == -1677885655) {
                break;
            }
        }
        for (int i400=-33;i400<-25;i400++) {
            buf[400] = (byte) i400;
            if (sha1_32(buf) == -1626112921) {
                break;
            }
        }
        for (int i401=99;i401<119;i401++) {
            buf[401] = (byte) i401;
            if (sha1_32(buf) == -411214628) {
                break;
            }
        }
        // Sixteen candidates, -7..8.
        for (int i402=-7;i402<9;i402++) {
            buf[402] = (byte) i402;
            if (sha1_32(buf) == -963227602) {
                break;
            }
        }
        for (int i403=-63;i403<-53;i403++) {
            buf[403] = (byte) i403;
            if (sha1_32(buf) == 1885442553) {
                break;
            }
        }
        for (int i404=97;i404<107;i404++) {
            buf[404] = (byte) i404;
            if (sha1_32(buf) == -1660909512) {
                break;
            }
        }
        for (int i405=93;i405<98;i405++) {
            buf[405] = (byte) i405;
            if (sha1_32(buf) == 379242220) {
                break;
            }
        }
        // Thirteen candidates, -37..-25.
        for (int i406=-37;i406<-24;i406++) {
            buf[406] = (byte) i406;
            if (sha1_32(buf) == 1435927024) {
                break;
            }
        }
        for (int i407=93;i407<113;i407++) {
            buf[407] = (byte) i407;
            if (sha1_32(buf) == 720407759) {
                break;
            }
        }
        for (int i408=-92;i408<-67;i408++) {
            buf[408] = (byte) i408;
            if (sha1_32(buf) == -962344902) {
                break;
            }
        }
        for (int i409=-117;i409<-99;i409++) {
            buf[409] = (byte) i409;
            if (sha1_32(buf) == -509314175) {
                break;
            }
        }
        // Sixteen candidates, -125..-110.
        for (int i410=-125;i410<-109;i410++) {
            buf[410] = (byte) i410;
            if (sha1_32(buf) == 1941478982) {
                break;
            }
        }
        for (int i411=114;i411<128;i411++) {
            buf[411] = (byte) i411;
            if (sha1_32(buf) == 1428688403) {
                break;
            }
        }
        for (int i412=36;i412<60;i412++) {
            buf[412] = (byte) i412;
            if (sha1_32(buf) == 1431892397) {
                break;
            }
        }
        for (int i413=75;i413<90;i413++) {
            buf[413] = (byte) i413;
            if (sha1_32(buf) == -170562555) {
                break;
            }
        }
        // 26 candidates, 74..99.
        for (int i414=74;i414<100;i414++) {
            buf[414] = (byte) i414;
            if (sha1_32(buf) == 1539752498) {
                break;
            }
        }
        for (int i415=-49;i415<-35;i415++) {
            buf[415] = (byte) i415;
            if (sha1_32(buf) == 478982695) {
                break;
            }
        }
        for (int i416=14;i416<37;i416++) {
            buf[416] = (byte) i416;
            if (sha1_32(buf) == -661979597) {
                break;
            }
        }
        for (int i417=-54;i417<-47;i417++) {
            buf[417] = (byte) i417;
            if (sha1_32(buf) == 454900989) {
                break;
            }
        }
        // Thirteen candidates, -70..-58.
        for (int i418=-70;i418<-57;i418++) {
            buf[418] = (byte) i418;
            if (sha1_32(buf) == -1128972856) {
                break;
            }
        }
        for (int i419=105;i419<126;i419++) {
            buf[419] = (byte) i419;
            if (sha1_32(buf) == 1323902508) {
                break;
            }
        }
        for (int i420=-77;i420<-70;i420++) {
            buf[420] = (byte) i420;
            if (sha1_32(buf) == -971524968) {
                break;
            }
        }
        for (int i421=3;i421<10;i421++) {
            buf[421] = (byte) i421;
            if (sha1_32(buf) == -1586845399) {
                break;
            }
        }
        // 26 candidates, 95..120.
        for (int i422=95;i422<121;i422++) {
            buf[422] = (byte) i422;
            if (sha1_32(buf) == 889511523) {
                break;
            }
        }
        for (int i423=-128;i423<-119;i423++) {
            buf[423] = (byte) i423;
            if (sha1_32(buf) == 286908376) {
                break;
            }
        }
        for (int i424=101;i424<119;i424++) {
            buf[424] = (byte) i424;
            if (sha1_32(buf) == 1198835122) {
                break;
            }
        }
        for (int i425=107;i425<121;i425++) {
            buf[425] = (byte) i425;
            if (sha1_32(buf) == -1140657391) {
                break;
            }
        }
        // Ten candidates, 51..60.
        for (int i426=51;i426<61;i426++) {
            buf[426] = (byte) i426;
            if (sha1_32(buf) == -1127175937) {
                break;
            }
        }
        for (int i427=69;i427<83;i427++) {
            buf[427] = (byte) i427;
            if (sha1_32(buf) == 1700262287) {
                break;
            }
        }
        for (int i428=91;i428<111;i428++) {
            buf[428] = (byte) i428;
            if (sha1_32(buf) == 1541849947) {
                break;
            }
        }
        for (int i429=-122;i429<-104;i429++) {
            buf[429] = (byte) i429;
            if (sha1_32(buf) == 1666984888) {
                break;
            }
        }
        // 23 candidates, 55..77.
        for (int i430=55;i430<78;i430++) {
            buf[430] = (byte) i430;
            if (sha1_32(buf) == 1942672641) {
                break;
            }
        }
        for (int i431=-128;i431<-114;i431++) {
            buf[431] = (byte) i431;
            if (sha1_32(buf) == -842857392) {
                break;
            }
        }
        for (int i432=-88;i432<-67;i432++) {
            buf[432] = (byte) i432;
            if (sha1_32(buf) == 1144420571) {
                break;
            }
        }
        for (int i433=102;i433<125;i433++) {
            buf[433] = (byte) i433;
            if (sha1_32(buf) == 583106222) {
                break;
            }
        }
        // Sixteen candidates, -114..-99.
        for (int i434=-114;i434<-98;i434++) {
            buf[434] = (byte) i434;
            if (sha1_32(buf) == 409196879) {
                break;
            }
        }
        for (int i435=96;i435<114;i435++) {
            buf[435] = (byte) i435;
            if (sha1_32(buf) == -1405549272) {
                break;
            }
        }
        // Thirteen candidates, -70..-58. Its target, -199990869, is reused by the next loop.
        for (int i436=-70;i436<-57;i436++) {
            buf[436] = (byte) i436;
            if (sha1_32(buf) == -199990869) {
                break;
            }
        }
        // The target repeats the one above, so the match comes from the candidate in -4..6 that
        // recreates the buffer hashed at buf[436]'s match, when this position had not been
        // written. If none does, buf[437] stays 6.
        for (int i437=-4;i437<7;i437++) {
            buf[437] = (byte) i437;
            if (sha1_32(buf) == -199990869) {
                break;
            }
        }
        for (int i438=84;i438<105;i438++) {
            buf[438] = (byte) i438;
            if (sha1_32(buf) == 664656139) {
                break;
            }
        }
        // Starts at 0 with 24 candidates. As at buf[98], the first try reproduces the buffer that
        // the previous check used, so it gives that loop's hash, 664656139, if that loop matched.
        for (int i439=0;i439<24;i439++) {
            buf[439] = (byte) i439;
            if (sha1_32(buf) == -451852364) {
                break;
            }
        }
        for (int i440=64;i440<83;i440++) {
            buf[440] = (byte) i440;
            if (sha1_32(buf) == -1241329883) {
                break;
            }
        }
        for (int i441=-67;i441<-59;i441++) {
            buf[441] = (byte) i441;
            if (sha1_32(buf) == -1968246069) {
                break;
            }
        }
        for (int i442=-33;i442<-12;i442++) {
            buf[442] = (byte) i442;
            if (sha1_32(buf) == 1322566516) {
                break;
            }
        }
        for (int i443=-15;i443<1;i443++) {
            buf[443] = (byte) i443;
            if (sha1_32(buf) == -1205685628) {
                break;
            }
        }
        // 28 candidates, -3..24.
        for (int i444=-3;i444<25;i444++) {
            buf[444] = (byte) i444;
            if (sha1_32(buf) == -581774848) {
                break;
            }
        }
        for (int i445=24;i445<40;i445++) {
            buf[445] = (byte) i445;
            if (sha1_32(buf) == 792914454) {
                break;
            }
        }
        for (int i446=-117;i446<-101;i446++) {
            buf[446] = (byte) i446;
            if (sha1_32(buf) == 493749088) {
                break;
            }
        }
        for (int i447=86;i447<102;i447++) {
            buf[447] = (byte) i447;
            if (sha1_32(buf) == 1595746669) {
                break;
            }
        }
        // Seven candidates, -99..-93.
        for (int i448=-99;i448<-92;i448++) {
            buf[448] = (byte) i448;
            if (sha1_32(buf) == 1469051047) {
                break;
            }
        }
        for (int i449=-82;i449<-59;i449++) {
            buf[449] = (byte) i449;
            if (sha1_32(buf) == -1622897469) {
                break;
            }
        }
        for (int i450=-26;i450<-16;i450++) {
            buf[450] = (byte) i450;
            if (sha1_32(buf) == -97322230) {
                break;
            }
        }
        for (int i451=-1;i451<7;i451++) {
            buf[451] = (byte) i451;
            if (sha1_32(buf) == 1460824544) {
                break;
            }
        }
        // 28 candidates, -126..-99.
        for (int i452=-126;i452<-98;i452++) {
            buf[452] = (byte) i452;
            if (sha1_32(buf) == 1820844336) {
                break;
            }
        }
        for (int i453=37;i453<47;i453++) {
            buf[453] = (byte) i453;
            if (sha1_32(buf) == 4623252) {
                break;
            }
        }
        for (int i454=61;i454<78;i454++) {
            buf[454] = (byte) i454;
            if (sha1_32(buf) == 85666557) {
                break;
            }
        }
        for (int i455=-98;i455<-80;i455++) {
            buf[455] = (byte) i455;
            if (sha1_32(buf) == 1195939660) {
                break;
            }
        }
        // Seventeen candidates, -51..-35.
        for (int i456=-51;i456<-34;i456++) {
            buf[456] = (byte) i456;
            if (sha1_32(buf) == -1077576912) {
                break;
            }
        }
        for (int i457=-100;i457<-83;i457++) {
            buf[457] = (byte) i457;
            if (sha1_32(buf) == -1294154547) {
                break;
            }
        }
        for (int i458=57;i458<65;i458++) {
            buf[458] = (byte) i458;
            if (sha1_32(buf) == 647310936) {
                break;
            }
        }
        for (int i459=-121;i459<-106;i459++) {
            buf[459] = (byte) i459;
            if (sha1_32(buf) == -469070003) {
                break;
            }
        }
        for (int i460=67;i460<85;i460++) {
            buf[460] = (byte) i460;
            if (sha1_32(buf) == 1936932541) {
                break;
            }
        }
        // Eight candidates, -39..-32. Its target, -1900476043, appears again in the next loop.
        for (int i461=-39;i461<-31;i461++) {
            buf[461] = (byte) i461;
            if (sha1_32(buf) == -1900476043) {
                break;
            }
        }
        // Same target as the loop above, so this check accepts the candidate in -12..3 that
        // restores the buffer exactly as it was hashed at buf[461]'s match.
        for (int i462=-12;i462<4;i462++) {
            buf[462] = (byte) i462;
            if (sha1_32(buf) == -1900476043) {
                break;
            }
        }
        for (int i463=-24;i463<-10;i463++) {
            buf[463] = (byte) i463;
            if (sha1_32(buf) == -1118692378) {
                break;
            }
        }
        for (int i464=-63;i464<-45;i464++) {
            buf[464] = (byte) i464;
            if (sha1_32(buf) == 1349584995) {
                break;
            }
        }
        for (int i465=13;i465<30;i465++) {
            buf[465] = (byte) i465;
            if (sha1_32(buf) == -587893047) {
                break;
            }
        }
        // Nineteen candidates, 8..26.
        for (int i466=8;i466<27;i466++) {
            buf[466] = (byte) i466;
            if (sha1_32(buf) == 1279075610) {
                break;
            }
        }
        for (int i467=-38;i467<-27;i467++) {
            buf[467] = (byte) i467;
            if (sha1_32(buf) == 1829177109) {
                break;
            }
        }
        for (int i468=55;i468<80;i468++) {
            buf[468] = (byte) i468;
            if (sha1_32(buf) == 1584552680) {
                break;
            }
        }
        // 26 candidates, 59..84.
        for (int i469=59;i469<85;i469++) {
            buf[469] = (byte) i469;
            if (sha1_32(buf) == -1762500221) {
                break;
            }
        }
        for (int i470=81;i470<94;i470++) {
            buf[470] = (byte) i470;
            if (sha1_32(buf) == 170422021) {
                break;
            }
        }
        for (int i471=114;i471<128;i471++) {
            buf[471] = (byte) i471;
            if (sha1_32(buf) == 1344129464) {
                break;
            }
        }
        for (int i472=93;i472<98;i472++) {
            buf[472] = (byte) i472;
            if (sha1_32(buf) == -80838098) {
                break;
            }
        }
        // 25 candidates, 45..69. The target 16255201 is below 2^24, which requires a digest
        // starting with byte 0x00.
        for (int i473=45;i473<70;i473++) {
            buf[473] = (byte) i473;
            if (sha1_32(buf) == 16255201) {
                break;
            }
        }
        for (int i474=-44;i474<-39;i474++) {
            buf[474] = (byte) i474;
            if (sha1_32(buf) == 457395842) {
                break;
            }
        }
        for (int i475=81;i475<103;i475++) {
            buf[475] = (byte) i475;
            if (sha1_32(buf) == -148844530) {
                break;
            }
        }
        for (int i476=-64;i476<-52;i476++) {
            buf[476] = (byte) i476;
            if (sha1_32(buf) == 2073696075) {
                break;
            }
        }
        // 21 candidates, -64..-44.
        for (int i477=-64;i477<-43;i477++) {
            buf[477] = (byte) i477;
            if (sha1_32(buf) == 318835938) {
                break;
            }
        }
        for (int i478=70;i478<83;i478++) {
            buf[478] = (byte) i478;
            if (sha1_32(buf) == 1005779764) {
                break;
            }
        }
        for (int i479=-39;i479<-27;i479++) {
            buf[479] = (byte) i479;
            if (sha1_32(buf) == 1000568971) {
                break;
            }
        }
        for (int i480=-94;i480<-70;i480++) {
            buf[480] = (byte) i480;
            if (sha1_32(buf) == -1232380336) {
                break;
            }
        }
        for (int i481=-75;i481<-61;i481++) {
            buf[481] = (byte) i481;
            if (sha1_32(buf) == -839300330) {
                break;
            }
        }
        // Five candidates, 3..7.
        for (int i482=3;i482<8;i482++) {
            buf[482] = (byte) i482;
            if (sha1_32(buf) == -1514360176) {
                break;
            }
        }
        for (int i483=-9;i483<7;i483++) {
            buf[483] = (byte) i483;
            if (sha1_32(buf) == -1906664014) {
                break;
            }
        }
        for (int i484=39;i484<55;i484++) {
            buf[484] = (byte) i484;
            if (sha1_32(buf) == -1114896524) {
                break;
            }
        }
        for (int i485=-68;i485<-56;i485++) {
            buf[485] = (byte) i485;
            if (sha1_32(buf) == -2076583316) {
                break;
            }
        }
        // 22 candidates, -21..0, with zero as the last try and so the fallback.
        for (int i486=-21;i486<1;i486++) {
            buf[486] = (byte) i486;
            if (sha1_32(buf) == -200278086) {
                break;
            }
        }
        for (int i487=-93;i487<-80;i487++) {
            buf[487] = (byte) i487;
            if (sha1_32(buf) == 479941732) {
                break;
            }
        }
        for (int i488=83;i488<97;i488++) {
            buf[488] = (byte) i488;
            if (sha1_32(buf) == -1607043903) {
                break;
            }
        }
        for (int i489=29;i489<41;i489++) {
            buf[489] = (byte) i489;
            if (sha1_32(buf) == -1207460779) {
                break;
            }
        }
        // Seventeen candidates, -128..-112.
        for (int i490=-128;i490<-111;i490++) {
            buf[490] = (byte) i490;
            if (sha1_32(buf) == 1191340621) {
                break;
            }
        }
        for (int i491=-15;i491<0;i491++) {
            buf[491] = (byte) i491;
            if (sha1_32(buf) == -984191686) {
                break;
            }
        }
        for (int i492=-20;i492<-4;i492++) {
            buf[492] = (byte) i492;
            if (sha1_32(buf) == -199384648) {
                break;
            }
        }
        for (int i493=-10;i493<4;i493++) {
            buf[493] = (byte) i493;
            if (sha1_32(buf) == -185350583) {
                break;
            }
        }
        // Six candidates, 19..24.
        for (int i494=19;i494<25;i494++) {
            buf[494] = (byte) i494;
            if (sha1_32(buf) == -1904213473) {
                break;
            }
        }
        for (int i495=-40;i495<-29;i495++) {
            buf[495] = (byte) i495;
            if (sha1_32(buf) == -1321711478) {
                break;
            }
        }
        for (int i496=35;i496<50;i496++) {
            buf[496] = (byte) i496;
            if (sha1_32(buf) == 1359151001) {
                break;
            }
        }
        for (int i497=-128;i497<-109;i497++) {
            buf[497] = (byte) i497;
            if (sha1_32(buf) == 388906155) {
                break;
            }
        }
        // Eighteen candidates, 90..107.
        for (int i498=90;i498<108;i498++) {
            buf[498] = (byte) i498;
            if (sha1_32(buf) == 284253890) {
                break;
            }
        }
        for (int i499=-60;i499<-44;i499++) {
            buf[499] = (byte) i499;
            if (sha1_32(buf) == -99200555) {
                break;
            }
        }
        for (int i500=-71;i500<-66;i500++) {
            buf[500] = (byte) i500;
            if (sha1_32(buf) == -2051597203) {
                break;
            }
        }
        for (int i501=106;i501<113;i501++) {
            buf[501] = (byte) i501;
            if (sha1_32(buf) == -637220056) {
                break;
            }
        }
        // Nineteen candidates, -35..-17.
        for (int i502=-35;i502<-16;i502++) {
            buf[502] = (byte) i502;
            if (sha1_32(buf) == -1989421857) {
                break;
            }
        }
        for (int i503=80;i503<105;i503++) {
            buf[503] = (byte) i503;
            if (sha1_32(buf) == 1247278211) {
                break;
            }
        }
        for (int i504=86;i504<95;i504++) {
            buf[504] = (byte) i504;
            if (sha1_32(buf) == 711136245) {
                break;
            }
        }
        for (int i505=46;i505<62;i505++) {
            buf[505] = (byte) i505;
            if (sha1_32(buf) == -992401729) {
                break;
            }
        }
        // Five candidates, 7..11.
        for (int i506=7;i506<12;i506++) {
            buf[506] = (byte) i506;
            if (sha1_32(buf) == -220074235) {
                break;
            }
        }
        for (int i507=-115;i507<-98;i507++) {
            buf[507] = (byte) i507;
            if (sha1_32(buf) == 1335913425) {
                break;
            }
        }
        for (int i508=-28;i508<-6;i508++) {
            buf[508] = (byte) i508;
            if (sha1_32(buf) == -785434105) {
                break;
            }
        }
        for (int i509=50;i509<72;i509++) {
            buf[509] = (byte) i509;
            if (sha1_32(buf) == -1731871863) {
                break;
            }
        }
        // Fifteen candidates, -15..-1.
        for (int i510=-15;i510<0;i510++) {
            buf[510] = (byte) i510;
            if (sha1_32(buf) == -1145082249) {
                break;
            }
        }
        for (int i511=88;i511<109;i511++) {
            buf[511] = (byte) i511;
            if (sha1_32(buf) == -1331946826) {
                break;
            }
        }
        for (int i512=62;i512<80;i512++) {
            buf[512] = (byte) i512;
            if (sha1_32(buf) == 470323250) {
                break;
            }
        }
        for (int i513=-99;i513<-83;i513++) {
            buf[513] = (byte) i513;
            if (sha1_32(buf) == 1376797611) {
                break;
            }
        }
        // 23 candidates, 2..24.
        for (int i514=2;i514<25;i514++) {
            buf[514] = (byte) i514;
            if (sha1_32(buf) == 673846171) {
                break;
            }
        }
        for (int i515=-6;i515<10;i515++) {
            buf[515] = (byte) i515;
            if (sha1_32(buf) == 2117551638) {
                break;
            }
        }
        for (int i516=-29;i516<-13;i516++) {
            buf[516] = (byte) i516;
            if (sha1_32(buf) == -1286906328) {
                break;
            }
        }
        for (int i517=-44;i517<-34;i517++) {
            buf[517] = (byte) i517;
            if (sha1_32(buf) == -404321800) {
                break;
            }
        }
        // 22 candidates, 5..26.
        for (int i518=5;i518<27;i518++) {
            buf[518] = (byte) i518;
            if (sha1_32(buf) == 2030726370) {
                break;
            }
        }
        for (int i519=-42;i519<-31;i519++) {
            buf[519] = (byte) i519;
            if (sha1_32(buf) == 1001202559) {
                break;
            }
        }
        for (int i520=38;i520<61;i520++) {
            buf[520] = (byte) i520;
            if (sha1_32(buf) == 964586651) {
                break;
            }
        }
        for (int i521=-81;i521<-73;i521++) {
            buf[521] = (byte) i521;
            if (sha1_32(buf) == 914012460) {
                break;
            }
        }
        // 26 candidates, -48..-23.
        for (int i522=-48;i522<-22;i522++) {
            buf[522] = (byte) i522;
            if (sha1_32(buf) == 374926603) {
                break;
            }
        }
        for (int i523=62;i523<89;i523++) {
            buf[523] = (byte) i523;
            if (sha1_32(buf) == 1485600470) {
                break;
            }
        }
        for (int i524=80;i524<98;i524++) {
            buf[524] = (byte) i524;
            if (sha1_32(buf) == 217310098) {
                break;
            }
        }
        for (int i525=-9;i525<10;i525++) {
            buf[525] = (byte) i525;
            if (sha1_32(buf) == 537131629) {
                break;
            }
        }
        // Fourteen candidates, -18..-5.
        for (int i526=-18;i526<-4;i526++) {
            buf[526] = (byte) i526;
            if (sha1_32(buf) == 1453608807) {
                break;
            }
        }
        for (int i527=23;i527<43;i527++) {
            buf[527] = (byte) i527;
            if (sha1_32(buf) == -2137529777) {
                break;
            }
        }
        for (int i528=-97;i528<-76;i528++) {
            buf[528] = (byte) i528;
            if (sha1_32(buf) == -736150947) {
                break;
            }
        }
        for (int i529=116;i529<123;i529++) {
            buf[529] = (byte) i529;
            if (sha1_32(buf) == -1469834041) {
                break;
            }
        }
        // Six candidates, 43..48.
        for (int i530=43;i530<49;i530++) {
            buf[530] = (byte) i530;
            if (sha1_32(buf) == -1139067365) {
                break;
            }
        }
        for (int i531=37;i531<51;i531++) {
            buf[531] = (byte) i531;
            if (sha1_32(buf) == 1569738871) {
                break;
            }
        }
        for (int i532=19;i532<46;i532++) {
            buf[532] = (byte) i532;
            if (sha1_32(buf) == -358769048) {
                break;
            }
        }
        for (int i533=-108;i533<-95;i533++) {
            buf[533] = (byte) i533;
            if (sha1_32(buf) == 391596672) {
                break;
            }
        }
        // Ten candidates, 8..17.
        for (int i534=8;i534<18;i534++) {
            buf[534] = (byte) i534;
            if (sha1_32(buf) == -1884953732) {
                break;
            }
        }
        for (int i535=-126;i535<-110;i535++) {
            buf[535] = (byte) i535;
            if (sha1_32(buf) == 1521396678) {
                break;
            }
        }
        for (int i536=6;i536<22;i536++) {
            buf[536] = (byte) i536;
            if (sha1_32(buf) == -650152835) {
                break;
            }
        }
        for (int i537=-112;i537<-99;i537++) {
            buf[537] = (byte) i537;
            if (sha1_32(buf) == -2077085579) {
                break;
            }
        }
        // 24 candidates, 15..38.
        for (int i538=15;i538<39;i538++) {
            buf[538] = (byte) i538;
            if (sha1_32(buf) == 2053173916) {
                break;
            }
        }
        for (int i539=-22;i539<0;i539++) {
            buf[539] = (byte) i539;
            if (sha1_32(buf) == -983850503) {
                break;
            }
        }
        for (int i540=-64;i540<-47;i540++) {
            buf[540] = (byte) i540;
            if (sha1_32(buf) == -190430557) {
                break;
            }
        }
        // Two candidates, 126 and 127, the top two byte values.
        for (int i541=126;i541<128;i541++) {
            buf[541] = (byte) i541;
            if (sha1_32(buf) == -1529137575) {
                break;
            }
        }
        for (int i542=-75;i542<-57;i542++) {
            buf[542] = (byte) i542;
            if (sha1_32(buf) == -964587791) {
                break;
            }
        }
        for (int i543=-34;i543<-19;i543++) {
            buf[543] = (byte) i543;
            if (sha1_32(buf) == 1275318275) {
                break;
            }
        }
        for (int i544=-42;i544<-25;i544++) {
            buf[544] = (byte) i544;
            if (sha1_32(buf) == -911609427) {
                break;
            }
        }
        // Seventeen candidates, 29..45.
        for (int i545=29;i545<46;i545++) {
            buf[545] = (byte) i545;
            if (sha1_32(buf) == 1085501157) {
                break;
            }
        }
        for (int i546=67;i546<91;i546++) {
            buf[546] = (byte) i546;
            if (sha1_32(buf) == -1278208733) {
                break;
            }
        }
        for (int i547=54;i547<70;i547++) {
            buf[547] = (byte) i547;
            if (sha1_32(buf) == -1915168945) {
                break;
            }
        }
        for (int i548=79;i548<104;i548++) {
            buf[548] = (byte) i548;
            if (sha1_32(buf) == -624047823) {
                break;
            }
        }
        // Twenty candidates, -121..-102.
        for (int i549=-121;i549<-101;i549++) {
            buf[549] = (byte) i549;
            if (sha1_32(buf) == -2018622365) {
                break;
            }
        }
        for (int i550=-116;i550<-97;i550++) {
            buf[550] = (byte) i550;
            if (sha1_32(buf) == 1135509021) {
                break;
            }
        }
        for (int i551=-14;i551<3;i551++) {
            buf[551] = (byte) i551;
            if (sha1_32(buf) == -1573539430) {
                break;
            }
        }
        for (int i552=9;i552<29;i552++) {
            buf[552] = (byte) i552;
            if (sha1_32(buf) == -334246449) {
                break;
            }
        }
        // 21 candidates, -44..-24.
        for (int i553=-44;i553<-23;i553++) {
            buf[553] = (byte) i553;
            if (sha1_32(buf) == 1200878914) {
                break;
            }
        }
        for (int i554=-39;i554<-23;i554++) {
            buf[554] = (byte) i554;
            if (sha1_32(buf) == 2136042421) {
                break;
            }
        }
        for (int i555=13;i555<31;i555++) {
            buf[555] = (byte) i555;
            if (sha1_32(buf) == -139552940) {
                break;
            }
        }
        for (int i556=-46;i556<-21;i556++) {
            buf[556] = (byte) i556;
            if (sha1_32(buf) == -1183363638) {
                break;
            }
        }
        // Ten candidates, -71..-62.
        for (int i557=-71;i557<-61;i557++) {
            buf[557] = (byte) i557;
            if (sha1_32(buf) == -1805321455) {
                break;
            }
        }
        for (int i558=38;i558<59;i558++) {
            buf[558] = (byte) i558;
            if (sha1_32(buf) == 1841999429) {
                break;
            }
        }
        for (int i559=75;i559<90;i559++) {
            buf[559] = (byte) i559;
            if (sha1_32(buf) == -329220727) {
                break;
            }
        }
        // 29 candidates, 49..77.
        for (int i560=49;i560<78;i560++) {
            buf[560] = (byte) i560;
            if (sha1_32(buf) == -1541580768) {
                break;
            }
        }
        for (int i561=-126;i561<-109;i561++) {
            buf[561] = (byte) i561;
            if (sha1_32(buf) == -903132127) {
                break;
            }
        }
        for (int i562=-106;i562<-87;i562++) {
            buf[562] = (byte) i562;
            if (sha1_32(buf) == -2012003277) {
                break;
            }
        }
        for (int i563=-126;i563<-112;i563++) {
            buf[563] = (byte) i563;
            if (sha1_32(buf) == 1100552784) {
                break;
            }
        }
        // Fifteen candidates, -20..-6.
        for (int i564=-20;i564<-5;i564++) {
            buf[564] = (byte) i564;
            if (sha1_32(buf) == 1410985590) {
                break;
            }
        }
        for (int i565=4;i565<22;i565++) {
            buf[565] = (byte) i565;
            if (sha1_32(buf) == -721255531) {
                break;
            }
        }
        for (int i566=27;i566<40;i566++) {
            buf[566] = (byte) i566;
            if (sha1_32(buf) == -1824381279) {
                break;
            }
        }
        for (int i567=-33;i567<-14;i567++) {
            buf[567] = (byte) i567;
            if (sha1_32(buf) == 860159928) {
                break;
            }
        }
        // Fifteen candidates, 5..19.
        for (int i568=5;i568<20;i568++) {
            buf[568] = (byte) i568;
            if (sha1_32(buf) == -103636078) {
                break;
            }
        }
        for (int i569=-34;i569<-24;i569++) {
            buf[569] = (byte) i569;
            if (sha1_32(buf) == -1480466839) {
                break;
            }
        }
        for (int i570=0;i570<19;i570++) {
            buf[570] = (byte) i570;
            if (sha1_32(buf) == 955395404) {
                break;
            }
        }
        for (int i571=16;i571<37;i571++) {
            buf[571] = (byte) i571;
            if (sha1_32(buf) == 1814699715) {
                break;
            }
        }
        // Starts at 0 with 19 candidates, like buf[570] two loops earlier. The first try leaves
        // the buffer as it was for the previous check.
        for (int i572=0;i572<19;i572++) {
            buf[572] = (byte) i572;
            if (sha1_32(buf) == 647157214) {
                break;
            }
        }
        for (int i573=-53;i573<-36;i573++) {
            buf[573] = (byte) i573;
            if (sha1_32(buf) == -905819982) {
                break;
            }
        }
        for (int i574=-28;i574<-19;i574++) {
            buf[574] = (byte) i574;
            if (sha1_32(buf) == -1403352949) {
                break;
            }
        }
        for (int i575=-79;i575<-61;i575++) {
            buf[575] = (byte) i575;
            if (sha1_32(buf) == 2026937980) {
                break;
            }
        }
        // 29 candidates, -96..-68.
        for (int i576=-96;i576<-67;i576++) {
            buf[576] = (byte) i576;
            if (sha1_32(buf) == -1872761072) {
                break;
            }
        }
        for (int i577=-64;i577<-54;i577++) {
            buf[577] = (byte) i577;
            if (sha1_32(buf) == 1741452451) {
                break;
            }
        }
        for (int i578=-100;i578<-75;i578++) {
            buf[578] = (byte) i578;
            if (sha1_32(buf) == 1839183286) {
                break;
            }
        }
        for (int i579=-124;i579<-99;i579++) {
            buf[579] = (byte) i579;
            if (sha1_32(buf) == -30341080) {
                break;
            }
        }
        // 22 candidates, 88..109.
        for (int i580=88;i580<110;i580++) {
            buf[580] = (byte) i580;
            if (sha1_32(buf) == 1434336369) {
                break;
            }
        }
        for (int i581=-60;i581<-39;i581++) {
            buf[581] = (byte) i581;
            if (sha1_32(buf) == -878844022) {
                break;
            }
        }
        for (int i582=-87;i582<-59;i582++) {
            buf[582] = (byte) i582;
            if (sha1_32(buf) == 1017904919) {
                break;
            }
        }
        // Fourteen candidates, 114..127.
        for (int i583=114;i583<128;i583++) {
            buf[583] = (byte) i583;
            if (sha1_32(buf) == -1982664682) {
                break;
            }
        }
        for (int i584=-112;i584<-94;i584++) {
            buf[584] = (byte) i584;
            if (sha1_32(buf) == -564002626) {
                break;
            }
        }
        // Seven candidates, 109..115. The target 21417144 exceeds 2^24, so the first digest byte
        // must be 0x01.
        for (int i585=109;i585<116;i585++) {
            buf[585] = (byte) i585;
            if (sha1_32(buf) == 21417144) {
                break;
            }
        }
        // Only -73 is tried, so buf[586] becomes -73, unsigned 183, unconditionally.
        for (int i586=-73;i586<-72;i586++) {
            buf[586] = (byte) i586;
            if (sha1_32(buf) == 284096829) {
                break;
            }
        }
        for (int i587=-46;i587<-24;i587++) {
            buf[587] = (byte) i587;
            if (sha1_32(buf) == 1993928978) {
                break;
            }
        }
        for (int i588=75;i588<87;i588++) {
            buf[588] = (byte) i588;
            if (sha1_32(buf) == -1957160124) {
                break;
            }
        }
        for (int i589=60;i589<77;i589++) {
            buf[589] = (byte) i589;
            if (sha1_32(buf) == 1544105414) {
                break;
            }
        }
        // Five candidates, -61..-57.
        for (int i590=-61;i590<-56;i590++) {
            buf[590] = (byte) i590;
            if (sha1_32(buf) == 337433907) {
                break;
            }
        }
        for (int i591=72;i591<88;i591++) {
            buf[591] = (byte) i591;
            if (sha1_32(buf) == -1995810035) {
                break;
            }
        }
        for (int i592=-128;i592<-120;i592++) {
            buf[592] = (byte) i592;
            if (sha1_32(buf) == -220262458) {
                break;
            }
        }
        for (int i593=7;i593<23;i593++) {
            buf[593] = (byte) i593;
            if (sha1_32(buf) == 185323522) {
                break;
            }
        }
        // Five candidates, -4..0, ending on zero, so a miss leaves buf[594] at 0.
        for (int i594=-4;i594<1;i594++) {
            buf[594] = (byte) i594;
            if (sha1_32(buf) == -703375170) {
                break;
            }
        }
        for (int i595=-7;i595<16;i595++) {
            buf[595] = (byte) i595;
            if (sha1_32(buf) == -361321852) {
                break;
            }
        }
        for (int i596=46;i596<54;i596++) {
            buf[596] = (byte) i596;
            if (sha1_32(buf) == -1757603206) {
                break;
            }
        }
        for (int i597=-59;i597<-37;i597++) {
            buf[597] = (byte) i597;
            if (sha1_32(buf) == -1741050516) {
                break;
            }
        }
        // Eighteen candidates, -19..-2.
        for (int i598=-19;i598<-1;i598++) {
            buf[598] = (byte) i598;
            if (sha1_32(buf) == -655663805) {
                break;
            }
        }
        for (int i599=-1;i599<16;i599++) {
            buf[599] = (byte) i599;
            if (sha1_32(buf) == -1702776035) {
                break;
            }
        }
        for (int i600=116;i600<128;i600++) {
            buf[600] = (byte) i600;
            if (sha1_32(buf) == 195315831) {
                break;
            }
        }
        for (int i601=-63;i601<-43;i601++) {
            buf[601] = (byte) i601;
            if (sha1_32(buf) == 1590882249) {
                break;
            }
        }
        // Eleven candidates, 115..125.
        for (int i602=115;i602<126;i602++) {
            buf[602] = (byte) i602;
            if (sha1_32(buf) == -779938913) {
                break;
            }
        }
        for (int i603=-86;i603<-63;i603++) {
            buf[603] = (byte) i603;
            if (sha1_32(buf) == -905152162) {
                break;
            }
        }
        for (int i604=41;i604<61;i604++) {
            buf[604] = (byte) i604;
            if (sha1_32(buf) == -260283994) {
                break;
            }
        }
        for (int i605=-106;i605<-99;i605++) {
            buf[605] = (byte) i605;
            if (sha1_32(buf) == -1343126943) {
                break;
            }
        }
        // 24 candidates, 67..90.
        for (int i606=67;i606<91;i606++) {
            buf[606] = (byte) i606;
            if (sha1_32(buf) == 2135594671) {
                break;
            }
        }
        for (int i607=55;i607<69;i607++) {
            buf[607] = (byte) i607;
            if (sha1_32(buf) == -815728258) {
                break;
            }
        }
        for (int i608=-3;i608<24;i608++) {
            buf[608] = (byte) i608;
            if (sha1_32(buf) == 1291483035) {
                break;
            }
        }
        for (int i609=-71;i609<-62;i609++) {
            buf[609] = (byte) i609;
            if (sha1_32(buf) == -1104833056) {
                break;
            }
        }
        // Seven candidates, 119..125.
        for (int i610=119;i610<126;i610++) {
            buf[610] = (byte) i610;
            if (sha1_32(buf) == 1910031220) {
                break;
            }
        }
        // 21 candidates, -128..-108. The target 7848622 is below 2^24, so it needs a first digest
        // byte of 0x00.
        for (int i611=-128;i611<-107;i611++) {
            buf[611] = (byte) i611;
            if (sha1_32(buf) == 7848622) {
                break;
            }
        }
        for (int i612=-109;i612<-105;i612++) {
            buf[612] = (byte) i612;
            if (sha1_32(buf) == -798501282) {
                break;
            }
        }
        for (int i613=101;i613<116;i613++) {
            buf[613] = (byte) i613;
            if (sha1_32(buf) == -1245379089) {
                break;
            }
        }
        // Nine candidates, 20..28.
        for (int i614=20;i614<29;i614++) {
            buf[614] = (byte) i614;
            if (sha1_32(buf) == 555719229) {
                break;
            }
        }
        for (int i615=45;i615<59;i615++) {
            buf[615] = (byte) i615;
            if (sha1_32(buf) == -1100787998) {
                break;
            }
        }
        for (int i616=44;i616<54;i616++) {
            buf[616] = (byte) i616;
            if (sha1_32(buf) == 175275463) {
                break;
            }
        }
        for (int i617=-112;i617<-94;i617++) {
            buf[617] = (byte) i617;
            if (sha1_32(buf) == 192096044) {
                break;
            }
        }
        // 25 candidates, -95..-71.
        for (int i618=-95;i618<-70;i618++) {
            buf[618] = (byte) i618;
            if (sha1_32(buf) == -1354755121) {
                break;
            }
        }
        for (int i619=93;i619<112;i619++) {
            buf[619] = (byte) i619;
            if (sha1_32(buf) == 1646701681) {
                break;
            }
        }
        for (int i620=-88;i620<-69;i620++) {
            buf[620] = (byte) i620;
            if (sha1_32(buf) == 242403339) {
                break;
            }
        }
        for (int i621=108;i621<123;i621++) {
            buf[621] = (byte) i621;
            if (sha1_32(buf) == 1942971670) {
                break;
            }
        }
        // 21 candidates, 87..107.
        for (int i622=87;i622<108;i622++) {
            buf[622] = (byte) i622;
            if (sha1_32(buf) == 1853189262) {
                break;
            }
        }
        for (int i623=-53;i623<-35;i623++) {
            buf[623] = (byte) i623;
            if (sha1_32(buf) == 1909958298) {
                break;
            }
        }
        for (int i624=-41;i624<-18;i624++) {
            buf[624] = (byte) i624;
            if (sha1_32(buf) == -2108343232) {
                break;
            }
        }
        for (int i625=15;i625<31;i625++) {
            buf[625] = (byte) i625;
            if (sha1_32(buf) == -1782029793) {
                break;
            }
        }
        // Twenty candidates, 99..118.
        for (int i626=99;i626<119;i626++) {
            buf[626] = (byte) i626;
            if (sha1_32(buf) == 1346745584) {
                break;
            }
        }
        for (int i627=-42;i627<-23;i627++) {
            buf[627] = (byte) i627;
            if (sha1_32(buf) == -793346511) {
                break;
            }
        }
        for (int i628=-18;i628<1;i628++) {
            buf[628] = (byte) i628;
            if (sha1_32(buf) == 1359989492) {
                break;
            }
        }
        // Seventeen candidates, 111..127.
        for (int i629=111;i629<128;i629++) {
            buf[629] = (byte) i629;
            if (sha1_32(buf) == 25701272) {
                break;
            }
        }
        for (int i630=-2;i630<13;i630++) {
            buf[630] = (byte) i630;
            if (sha1_32(buf) == -2030109573) {
                break;
            }
        }
        for (int i631=89;i631<94;i631++) {
            buf[631] = (byte) i631;
            if (sha1_32(buf) == -2111924711) {
                break;
            }
        }
        for (int i632=24;i632<45;i632++) {
            buf[632] = (byte) i632;
            if (sha1_32(buf) == 262850452) {
                break;
            }
        }
        // Thirty candidates, -2..27. Zero is the third try and recreates the buffer that the
        // previous check hashed.
        for (int i633=-2;i633<28;i633++) {
            buf[633] = (byte) i633;
            if (sha1_32(buf) == -338760151) {
                break;
            }
        }
        for (int i634=74;i634<104;i634++) {
            buf[634] = (byte) i634;
            if (sha1_32(buf) == -30766955) {
                break;
            }
        }
        for (int i635=-36;i635<-12;i635++) {
            buf[635] = (byte) i635;
            if (sha1_32(buf) == 33034321) {
                break;
            }
        }
        for (int i636=68;i636<93;i636++) {
            buf[636] = (byte) i636;
            if (sha1_32(buf) == -859178677) {
                break;
            }
        }
        // Twelve candidates, 80..91.
        for (int i637=80;i637<92;i637++) {
            buf[637] = (byte) i637;
            if (sha1_32(buf) == -25371721) {
                break;
            }
        }
        for (int i638=-115;i638<-109;i638++) {
            buf[638] = (byte) i638;
            if (sha1_32(buf) == 1439086339) {
                break;
            }
        }
        // Two candidates, -56 and -55.
        for (int i639=-56;i639<-54;i639++) {
            buf[639] = (byte) i639;
            if (sha1_32(buf) == 585283651) {
                break;
            }
        }
        for (int i640=73;i640<99;i640++) {
            buf[640] = (byte) i640;
            if (sha1_32(buf) == -1777719689) {
                break;
            }
        }
        for (int i641=-75;i641<-52;i641++) {
            buf[641] = (byte) i641;
            if (sha1_32(buf) == -1057405438) {
                break;
            }
        }
        for (int i642=-82;i642<-56;i642++) {
            buf[642] = (byte) i642;
            if (sha1_32(buf) == 1723965623) {
                break;
            }
        }
        // 25 candidates, 6..30.
        for (int i643=6;i643<31;i643++) {
            buf[643] = (byte) i643;
            if (sha1_32(buf) == -1251625196) {
                break;
            }
        }
        for (int i644=59;i644<83;i644++) {
            buf[644] = (byte) i644;
            if (sha1_32(buf) == 486390052) {
                break;
            }
        }
        for (int i645=-20;i645<5;i645++) {
            buf[645] = (byte) i645;
            if (sha1_32(buf) == -1161016172) {
                break;
            }
        }
        for (int i646=-50;i646<-25;i646++) {
            buf[646] = (byte) i646;
            if (sha1_32(buf) == -1088593761) {
                break;
            }
        }
        // 22 candidates, -62..-41.
        for (int i647=-62;i647<-40;i647++) {
            buf[647] = (byte) i647;
            if (sha1_32(buf) == 1563625565) {
                break;
            }
        }
        // Twenty candidates, -73..-54. The target 8675249 is below 2^24, so the digest must begin
        // with 0x00.
        for (int i648=-73;i648<-53;i648++) {
            buf[648] = (byte) i648;
            if (sha1_32(buf) == 8675249) {
                break;
            }
        }
        for (int i649=-112;i649<-105;i649++) {
            buf[649] = (byte) i649;
            if (sha1_32(buf) == 592904224) {
                break;
            }
        }
        for (int i650=70;i650<84;i650++) {
            buf[650] = (byte) i650;
            if (sha1_32(buf) == 2056620971) {
                break;
            }
        }
        // 23 candidates, 86..108.
        for (int i651=86;i651<109;i651++) {
            buf[651] = (byte) i651;
            if (sha1_32(buf) == 869660915) {
                break;
            }
        }
        for (int i652=85;i652<108;i652++) {
            buf[652] = (byte) i652;
            if (sha1_32(buf) == 1632779323) {
                break;
            }
        }
        for (int i653=88;i653<104;i653++) {
            buf[653] = (byte) i653;
            if (sha1_32(buf) == 1579811609) {
                break;
            }
        }
        for (int i654=62;i654<85;i654++) {
            buf[654] = (byte) i654;
            if (sha1_32(buf) == 462115622) {
                break;
            }
        }
        // Nineteen candidates, 84..102.
        for (int i655=84;i655<103;i655++) {
            buf[655] = (byte) i655;
            if (sha1_32(buf) == -982748470) {
                break;
            }
        }
        for (int i656=24;i656<36;i656++) {
            buf[656] = (byte) i656;
            if (sha1_32(buf) == -1370414700) {
                break;
            }
        }
        for (int i657=29;i657<35;i657++) {
            buf[657] = (byte) i657;
            if (sha1_32(buf) == 1944659535) {
                break;
            }
        }
        for (int i658=95;i658<107;i658++) {
            buf[658] = (byte) i658;
            if (sha1_32(buf) == -838981068) {
                break;
            }
        }
        for (int i659=-108;i659<-83;i659++) {
            buf[659] = (byte) i659;
            if (sha1_32(buf) == -1776882076) {
                break;
            }
        }
        // Thirty-one candidates, -61..-31, tying for the widest range in the method.
        for (int i660=-61;i660<-30;i660++) {
            buf[660] = (byte) i660;
            if (sha1_32(buf) == 1347284719) {
                break;
            }
        }
        for (int i661=5;i661<31;i661++) {
            buf[661] = (byte) i661;
            if (sha1_32(buf) == -1055883580) {
                break;
            }
        }
        for (int i662=-9;i662<8;i662++) {
            buf[662] = (byte) i662;
            if (sha1_32(buf) == 332076161) {
                break;
            }
        }
        for (int i663=29;i663<46;i663++) {
            buf[663] = (byte) i663;
            if (sha1_32(buf) == 190271340) {
                break;
            }
        }
        // Sixteen candidates, -72..-57.
        for (int i664=-72;i664<-56;i664++) {
            buf[664] = (byte) i664;
            if (sha1_32(buf) == 28407333) {
                break;
            }
        }
        for (int i665=-96;i665<-66;i665++) {
            buf[665] = (byte) i665;
            if (sha1_32(buf) == -126067425) {
                break;
            }
        }
        for (int i666=49;i666<73;i666++) {
            buf[666] = (byte) i666;
            if (sha1_32(buf) == 1030222769) {
                break;
            }
        }
        for (int i667=8;i667<15;i667++) {
            buf[667] = (byte) i667;
            if (sha1_32(buf) == 560783391) {
                break;
            }
        }
        // 29 candidates, 16..44.
        for (int i668=16;i668<45;i668++) {
            buf[668] = (byte) i668;
            if (sha1_32(buf) == -704961308) {
                break;
            }
        }
        for (int i669=96;i669<110;i669++) {
            buf[669] = (byte) i669;
            if (sha1_32(buf) == 650227253) {
                break;
            }
        }
        for (int i670=-96;i670<-73;i670++) {
            buf[670] = (byte) i670;
            if (sha1_32(buf) == -2046280485) {
                break;
            }
        }
        for (int i671=-28;i671<1;i671++) {
            buf[671] = (byte) i671;
            if (sha1_32(buf) == 2026249619) {
                break;
            }
        }
        // 21 candidates, -93..-73.
        for (int i672=-93;i672<-72;i672++) {
            buf[672] = (byte) i672;
            if (sha1_32(buf) == 1695969256) {
                break;
            }
        }
        for (int i673=106;i673<120;i673++) {
            buf[673] = (byte) i673;
            if (sha1_32(buf) == 1597081651) {
                break;
            }
        }
        for (int i674=-115;i674<-97;i674++) {
            buf[674] = (byte) i674;
            if (sha1_32(buf) == -1621915381) {
                break;
            }
        }
        for (int i675=52;i675<71;i675++) {
            buf[675] = (byte) i675;
            if (sha1_32(buf) == -581930934) {
                break;
            }
        }
        // Nineteen candidates, 2..20.
        for (int i676=2;i676<21;i676++) {
            buf[676] = (byte) i676;
            if (sha1_32(buf) == 565530953) {
                break;
            }
        }
        for (int i677=109;i677<124;i677++) {
            buf[677] = (byte) i677;
            if (sha1_32(buf) == -1434616027) {
                break;
            }
        }
        for (int i678=-35;i678<-14;i678++) {
            buf[678] = (byte) i678;
            if (sha1_32(buf) == -1912462527) {
                break;
            }
        }
        // Ten candidates, -8..1.
        for (int i679=-8;i679<2;i679++) {
            buf[679] = (byte) i679;
            if (sha1_32(buf) == 217362767) {
                break;
            }
        }
        for (int i680=-102;i680<-86;i680++) {
            buf[680] = (byte) i680;
            if (sha1_32(buf) == -655334719) {
                break;
            }
        }
        for (int i681=26;i681<36;i681++) {
            buf[681] = (byte) i681;
            if (sha1_32(buf) == -283532685) {
                break;
            }
        }
        for (int i682=62;i682<68;i682++) {
            buf[682] = (byte) i682;
            if (sha1_32(buf) == 1485404317) {
                break;
            }
        }
        // Five candidates, 54..58.
        for (int i683=54;i683<59;i683++) {
            buf[683] = (byte) i683;
            if (sha1_32(buf) == 768100484) {
                break;
            }
        }
        for (int i684=-27;i684<-8;i684++) {
            buf[684] = (byte) i684;
            if (sha1_32(buf) == -429379779) {
                break;
            }
        }
        for (int i685=-88;i685<-70;i685++) {
            buf[685] = (byte) i685;
            if (sha1_32(buf) == 456708818) {
                break;
            }
        }
        for (int i686=103;i686<121;i686++) {
            buf[686] = (byte) i686;
            if (sha1_32(buf) == -1786273281) {
                break;
            }
        }
        // Five candidates, -113..-109.
        for (int i687=-113;i687<-108;i687++) {
            buf[687] = (byte) i687;
            if (sha1_32(buf) == -865202614) {
                break;
            }
        }
        for (int i688=25;i688<35;i688++) {
            buf[688] = (byte) i688;
            if (sha1_32(buf) == 75719375) {
                break;
            }
        }
        for (int i689=-11;i689<-3;i689++) {
            buf[689] = (byte) i689;
            if (sha1_32(buf) == -1853470790) {
                break;
            }
        }
        for (int i690=46;i690<56;i690++) {
            buf[690] = (byte) i690;
            if (sha1_32(buf) == 2106781580) {
                break;
            }
        }
        // Eighteen candidates, -119..-102.
        for (int i691=-119;i691<-101;i691++) {
            buf[691] = (byte) i691;
            if (sha1_32(buf) == 1009523118) {
                break;
            }
        }
        for (int i692=41;i692<46;i692++) {
            buf[692] = (byte) i692;
            if (sha1_32(buf) == 2030962894) {
                break;
            }
        }
        for (int i693=90;i693<108;i693++) {
            buf[693] = (byte) i693;
            if (sha1_32(buf) == -1292743996) {
                break;
            }
        }
        // 22 candidates, -128..-107.
        for (int i694=-128;i694<-106;i694++) {
            buf[694] = (byte) i694;
            if (sha1_32(buf) == 1429112454) {
                break;
            }
        }
        for (int i695=-52;i695<-27;i695++) {
            buf[695] = (byte) i695;
            if (sha1_32(buf) == -1674783711) {
                break;
            }
        }
        for (int i696=-18;i696<-12;i696++) {
            buf[696] = (byte) i696;
            if (sha1_32(buf) == 2057178465) {
                break;
            }
        }
        for (int i697=9;i697<33;i697++) {
            buf[697] = (byte) i697;
            if (sha1_32(buf) == -1353601199) {
                break;
            }
        }
        // Nineteen candidates, -98..-80.
        for (int i698=-98;i698<-79;i698++) {
            buf[698] = (byte) i698;
            if (sha1_32(buf) == 661163512) {
                break;
            }
        }
        for (int i699=-38;i699<-16;i699++) {
            buf[699] = (byte) i699;
            if (sha1_32(buf) == -1497896861) {
                break;
            }
        }
        for (int i700=54;i700<62;i700++) {
            buf[700] = (byte) i700;
            if (sha1_32(buf) == 810681749) {
                break;
            }
        }
        for (int i701=-128;i701<-112;i701++) {
            buf[701] = (byte) i701;
            if (sha1_32(buf) == 1197752599) {
                break;
            }
        }
        // 24 candidates, 25..48.
        for (int i702=25;i702<49;i702++) {
            buf[702] = (byte) i702;
            if (sha1_32(buf) == -1296423303) {
                break;
            }
        }
        for (int i703=-79;i703<-60;i703++) {
            buf[703] = (byte) i703;
            if (sha1_32(buf) == 2012816216) {
                break;
            }
        }
        for (int i704=-91;i704<-62;i704++) {
            buf[704] = (byte) i704;
            if (sha1_32(buf) == 1225869027) {
                break;
            }
        }
        for (int i705=-48;i705<-40;i705++) {
            buf[705] = (byte) i705;
            if (sha1_32(buf) == -1624224781) {
                break;
            }
        }
        // Eleven candidates, -57..-47.
        for (int i706=-57;i706<-46;i706++) {
            buf[706] = (byte) i706;
            if (sha1_32(buf) == 1706734409) {
                break;
            }
        }
        for (int i707=-91;i707<-73;i707++) {
            buf[707] = (byte) i707;
            if (sha1_32(buf) == 391703473) {
                break;
            }
        }
        for (int i708=50;i708<66;i708++) {
            buf[708] = (byte) i708;
            if (sha1_32(buf) == -1396310948) {
                break;
            }
        }
        // 27 candidates, -9..17.
        for (int i709=-9;i709<18;i709++) {
            buf[709] = (byte) i709;
            if (sha1_32(buf) == -1968004632) {
                break;
            }
        }
        for (int i710=9;i710<21;i710++) {
            buf[710] = (byte) i710;
            if (sha1_32(buf) == -781890491) {
                break;
            }
        }
        for (int i711=60;i711<74;i711++) {
            buf[711] = (byte) i711;
            if (sha1_32(buf) == 903854799) {
                break;
            }
        }
        for (int i712=-50;i712<-40;i712++) {
            buf[712] = (byte) i712;
            if (sha1_32(buf) == 247445660) {
                break;
            }
        }
        // Twelve candidates, -23..-12.
        for (int i713=-23;i713<-11;i713++) {
            buf[713] = (byte) i713;
            if (sha1_32(buf) == -444418006) {
                break;
            }
        }
        for (int i714=27;i714<46;i714++) {
            buf[714] = (byte) i714;
            if (sha1_32(buf) == 1146694472) {
                break;
            }
        }
        for (int i715=-34;i715<-27;i715++) {
            buf[715] = (byte) i715;
            if (sha1_32(buf) == -2134811220) {
                break;
            }
        }
        // Seventeen candidates, -15..1.
        for (int i716=-15;i716<2;i716++) {
            buf[716] = (byte) i716;
            if (sha1_32(buf) == -1351325067) {
                break;
            }
        }
        for (int i717=-38;i717<-16;i717++) {
            buf[717] = (byte) i717;
            if (sha1_32(buf) == 1296768866) {
                break;
            }
        }
        for (int i718=-128;i718<-103;i718++) {
            buf[718] = (byte) i718;
            if (sha1_32(buf) == 477823601) {
                break;
            }
        }
        for (int i719=45;i719<63;i719++) {
            buf[719] = (byte) i719;
            if (sha1_32(buf) == -440397759) {
                break;
            }
        }
        // Eighteen candidates, -67..-50.
        for (int i720=-67;i720<-49;i720++) {
            buf[720] = (byte) i720;
            if (sha1_32(buf) == -1379069736) {
                break;
            }
        }
        for (int i721=91;i721<115;i721++) {
            buf[721] = (byte) i721;
            if (sha1_32(buf) == 1147741455) {
                break;
            }
        }
        for (int i722=107;i722<115;i722++) {
            buf[722] = (byte) i722;
            if (sha1_32(buf) == 1364872948) {
                break;
            }
        }
        // Eleven candidates, -64..-54. The target 2678458 is below 2^24, so the digest must start
        // with 0x00.
        for (int i723=-64;i723<-53;i723++) {
            buf[723] = (byte) i723;
            if (sha1_32(buf) == 2678458) {
                break;
            }
        }
        for (int i724=85;i724<91;i724++) {
            buf[724] = (byte) i724;
            if (sha1_32(buf) == 570266389) {
                break;
            }
        }
        for (int i725=-81;i725<-71;i725++) {
            buf[725] = (byte) i725;
            if (sha1_32(buf) == -1699199920) {
                break;
            }
        }
        for (int i726=86;i726<104;i726++) {
            buf[726] = (byte) i726;
            if (sha1_32(buf) == -79467942) {
                break;
            }
        }
        // Thirteen candidates, -69..-57.
        for (int i727=-69;i727<-56;i727++) {
            buf[727] = (byte) i727;
            if (sha1_32(buf) == 260221908) {
                break;
            }
        }
        for (int i728=-100;i728<-89;i728++) {
            buf[728] = (byte) i728;
            if (sha1_32(buf) == -1390642857) {
                break;
            }
        }
        for (int i729=4;i729<18;i729++) {
            buf[729] = (byte) i729;
            if (sha1_32(buf) == -707660794) {
                break;
            }
        }
        for (int i730=79;i730<85;i730++) {
            buf[730] = (byte) i730;
            if (sha1_32(buf) == 2106017897) {
                break;
            }
        }
        // Five candidates, -25..-21.
        for (int i731=-25;i731<-20;i731++) {
            buf[731] = (byte) i731;
            if (sha1_32(buf) == -2110127668) {
                break;
            }
        }
        for (int i732=-117;i732<-105;i732++) {
            buf[732] = (byte) i732;
            if (sha1_32(buf) == -1976191316) {
                break;
            }
        }
        for (int i733=58;i733<85;i733++) {
            buf[733] = (byte) i733;
            if (sha1_32(buf) == 494197358) {
                break;
            }
        }
        for (int i734=87;i734<112;i734++) {
            buf[734] = (byte) i734;
            if (sha1_32(buf) == -1165978824) {
                break;
            }
        }
        // Eleven candidates, -20..-10.
        for (int i735=-20;i735<-9;i735++) {
            buf[735] = (byte) i735;
            if (sha1_32(buf) == -1203595921) {
                break;
            }
        }
        for (int i736=-119;i736<-116;i736++) {
            buf[736] = (byte) i736;
            if (sha1_32(buf) == -1517615343) {
                break;
            }
        }
        for (int i737=98;i737<103;i737++) {
            buf[737] = (byte) i737;
            if (sha1_32(buf) == 1885632555) {
                break;
            }
        }
        // Thirteen candidates, 94..106.
        for (int i738=94;i738<107;i738++) {
            buf[738] = (byte) i738;
            if (sha1_32(buf) == 813622201) {
                break;
            }
        }
        for (int i739=-4;i739<12;i739++) {
            buf[739] = (byte) i739;
            if (sha1_32(buf) == -1071094104) {
                break;
            }
        }
        // Sixteen candidates, 112..127.
        for (int i740=112;i740<128;i740++) {
            buf[740] = (byte) i740;
            if (sha1_32(buf) == -1475984216) {
                break;
            }
        }
        for (int i741=-95;i741<-83;i741++) {
            buf[741] = (byte) i741;
            if (sha1_32(buf) == 1398491675) {
                break;
            }
        }
        for (int i742=-47;i742<-37;i742++) {
            buf[742] = (byte) i742;
            if (sha1_32(buf) == 785932534) {
                break;
            }
        }
        for (int i743=57;i743<68;i743++) {
            buf[743] = (byte) i743;
            if (sha1_32(buf) == 276955659) {
                break;
            }
        }
        // Seventeen candidates, -50..-34.
        for (int i744=-50;i744<-33;i744++) {
            buf[744] = (byte) i744;
            if (sha1_32(buf) == 1538081125) {
                break;
            }
        }
        for (int i745=-120;i745<-94;i745++) {
            buf[745] = (byte) i745;
            if (sha1_32(buf) == 192415144) {
                break;
            }
        }
        for (int i746=42;i746<59;i746++) {
            buf[746] = (byte) i746;
            if (sha1_32(buf) == 1477749896) {
                break;
            }
        }
        for (int i747=-15;i747<-1;i747++) {
            buf[747] = (byte) i747;
            if (sha1_32(buf) == -2141142798) {
                break;
            }
        }
        // Eight candidates, -35..-28.
        for (int i748=-35;i748<-27;i748++) {
            buf[748] = (byte) i748;
            if (sha1_32(buf) == -328483684) {
                break;
            }
        }
        for (int i749=-126;i749<-112;i749++) {
            buf[749] = (byte) i749;
            if (sha1_32(buf) == -483525443) {
                break;
            }
        }
        for (int i750=-34;i750<-15;i750++) {
            buf[750] = (byte) i750;
            if (sha1_32(buf) == -1195507066) {
                break;
            }
        }
        for (int i751=109;i751<123;i751++) {
            buf[751] = (byte) i751;
            if (sha1_32(buf) == 471718221) {
                break;
            }
        }
        // Eleven candidates, -39..-29.
        for (int i752=-39;i752<-28;i752++) {
            buf[752] = (byte) i752;
            if (sha1_32(buf) == -1971201135) {
                break;
            }
        }
        for (int i753=48;i753<71;i753++) {
            buf[753] = (byte) i753;
            if (sha1_32(buf) == -763753234) {
                break;
            }
        }
        for (int i754=51;i754<60;i754++) {
            buf[754] = (byte) i754;
            if (sha1_32(buf) == 751204039) {
                break;
            }
        }
        // Twelve candidates, -48..-37. The target -8071953 lies between -16777216 and 0, so it
        // only fits a digest whose first byte is 0xff.
        for (int i755=-48;i755<-36;i755++) {
            buf[755] = (byte) i755;
            if (sha1_32(buf) == -8071953) {
                break;
            }
        }
        // Seven candidates, 79..85.
        for (int i756=79;i756<86;i756++) {
            buf[756] = (byte) i756;
            if (sha1_32(buf) == 358670047) {
                break;
            }
        }
        for (int i757=82;i757<88;i757++) {
            buf[757] = (byte) i757;
            if (sha1_32(buf) == -1114086633) {
                break;
            }
        }
        for (int i758=66;i758<82;i758++) {
            buf[758] = (byte) i758;
            if (sha1_32(buf) == 1089100463) {
                break;
            }
        }
        for (int i759=58;i759<77;i759++) {
            buf[759] = (byte) i759;
            if (sha1_32(buf) == -304233305) {
                break;
            }
        }
        // 23 candidates, -69..-47.
        for (int i760=-69;i760<-46;i760++) {
            buf[760] = (byte) i760;
            if (sha1_32(buf) == 1281865123) {
                break;
            }
        }
        for (int i761=10;i761<22;i761++) {
            buf[761] = (byte) i761;
            if (sha1_32(buf) == 1486338334) {
                break;
            }
        }
        for (int i762=75;i762<78;i762++) {
            buf[762] = (byte) i762;
            if (sha1_32(buf) == -152974648) {
                break;
            }
        }
        // Sixteen candidates, 51..66.
        for (int i763=51;i763<67;i763++) {
            buf[763] = (byte) i763;
            if (sha1_32(buf) == -914449669) {
                break;
            }
        }
        for (int i764=11;i764<18;i764++) {
            buf[764] = (byte) i764;
            if (sha1_32(buf) == -2125244551) {
                break;
            }
        }
        for (int i765=3;i765<21;i765++) {
            buf[765] = (byte) i765;
            if (sha1_32(buf) == 1948848120) {
                break;
            }
        }
        for (int i766=10;i766<23;i766++) {
            buf[766] = (byte) i766;
            if (sha1_32(buf) == -1783459148) {
                break;
            }
        }
        // Thirteen candidates, 84..96.
        for (int i767=84;i767<97;i767++) {
            buf[767] = (byte) i767;
            if (sha1_32(buf) == 1417308833) {
                break;
            }
        }
        for (int i768=-92;i768<-87;i768++) {
            buf[768] = (byte) i768;
            if (sha1_32(buf) == -372053074) {
                break;
            }
        }
        for (int i769=-116;i769<-97;i769++) {
            buf[769] = (byte) i769;
            if (sha1_32(buf) == 492022986) {
                break;
            }
        }
        for (int i770=-26;i770<-16;i770++) {
            buf[770] = (byte) i770;
            if (sha1_32(buf) == -572191643) {
                break;
            }
        }
        // Sixteen candidates, 103..118.
        for (int i771=103;i771<119;i771++) {
            buf[771] = (byte) i771;
            if (sha1_32(buf) == -692692861) {
                break;
            }
        }
        for (int i772=-84;i772<-66;i772++) {
            buf[772] = (byte) i772;
            if (sha1_32(buf) == -1898754835) {
                break;
            }
        }
        for (int i773=87;i773<99;i773++) {
            buf[773] = (byte) i773;
            if (sha1_32(buf) == 2138163026) {
                break;
            }
        }
        for (int i774=-29;i774<-13;i774++) {
            buf[774] = (byte) i774;
            if (sha1_32(buf) == -1253397186) {
                break;
            }
        }
        // 25 candidates, 26..50.
        for (int i775=26;i775<51;i775++) {
            buf[775] = (byte) i775;
            if (sha1_32(buf) == 192124661) {
                break;
            }
        }
        for (int i776=-85;i776<-63;i776++) {
            buf[776] = (byte) i776;
            if (sha1_32(buf) == -1659615767) {
                break;
            }
        }
        for (int i777=-16;i777<6;i777++) {
            buf[777] = (byte) i777;
            if (sha1_32(buf) == 1525894716) {
                break;
            }
        }
        for (int i778=-60;i778<-43;i778++) {
            buf[778] = (byte) i778;
            if (sha1_32(buf) == -297235071) {
                break;
            }
        }
        // 28 candidates, 93..120.
        for (int i779=93;i779<121;i779++) {
            buf[779] = (byte) i779;
            if (sha1_32(buf) == -112300296) {
                break;
            }
        }
        for (int i780=23;i780<39;i780++) {
            buf[780] = (byte) i780;
            if (sha1_32(buf) == 2093838472) {
                break;
            }
        }
        for (int i781=-61;i781<-48;i781++) {
            buf[781] = (byte) i781;
            if (sha1_32(buf) == 960299658) {
                break;
            }
        }
        for (int i782=2;i782<15;i782++) {
            buf[782] = (byte) i782;
            if (sha1_32(buf) == 869362752) {
                break;
            }
        }
        // Sixteen candidates, 77..92.
        for (int i783=77;i783<93;i783++) {
            buf[783] = (byte) i783;
            if (sha1_32(buf) == -621745635) {
                break;
            }
        }
        for (int i784=111;i784<124;i784++) {
            buf[784] = (byte) i784;
            if (sha1_32(buf) == -1149568979) {
                break;
            }
        }
        for (int i785=-97;i785<-77;i785++) {
            buf[785] = (byte) i785;
            if (sha1_32(buf) == -781141365) {
                break;
            }
        }
        for (int i786=5;i786<15;i786++) {
            buf[786] = (byte) i786;
            if (sha1_32(buf) == 1024380278) {
                break;
            }
        }
        // Twelve candidates, 43..54.
        for (int i787=43;i787<55;i787++) {
            buf[787] = (byte) i787;
            if (sha1_32(buf) == 1443943535) {
                break;
            }
        }
        for (int i788=-28;i788<-10;i788++) {
            buf[788] = (byte) i788;
            if (sha1_32(buf) == 72948159) {
                break;
            }
        }
        for (int i789=-94;i789<-79;i789++) {
            buf[789] = (byte) i789;
            if (sha1_32(buf) == 383415236) {
                break;
            }
        }
        for (int i790=26;i790<37;i790++) {
            buf[790] = (byte) i790;
            if (sha1_32(buf) == -1514470315) {
                break;
            }
        }
        // Eight candidates, -111..-104.
        for (int i791=-111;i791<-103;i791++) {
            buf[791] = (byte) i791;
            if (sha1_32(buf) == 450260346) {
                break;
            }
        }
        for (int i792=53;i792<80;i792++) {
            buf[792] = (byte) i792;
            if (sha1_32(buf) == 904337412) {
                break;
            }
        }
        for (int i793=-66;i793<-52;i793++) {
            buf[793] = (byte) i793;
            if (sha1_32(buf) == 1392643734) {
                break;
            }
        }
        // Only -128 is tried, so buf[794] takes the lowest byte value, unsigned 128,
        // unconditionally.
        for (int i794=-128;i794<-127;i794++) {
            buf[794] = (byte) i794;
            if (sha1_32(buf) == -1899309205) {
                break;
            }
        }
        for (int i795=-10;i795<-7;i795++) {
            buf[795] = (byte) i795;
            if (sha1_32(buf) == -1445770605) {
                break;
            }
        }
        for (int i796=5;i796<22;i796++) {
            buf[796] = (byte) i796;
            if (sha1_32(buf) == -1168491116) {
                break;
            }
        }
        // Fourteen candidates, -14..-1.
        for (int i797=-14;i797<0;i797++) {
            buf[797] = (byte) i797;
            if (sha1_32(buf) == -1999322225) {
                break;
            }
        }
        for (int i798=106;i798<122;i798++) {
            buf[798] = (byte) i798;
            if (sha1_32(buf) == 1873640781) {
                break;
            }
        }
        for (int i799=-106;i799<-91;i799++) {
            buf[799] = (byte) i799;
            if (sha1_32(buf) == 1986911458) {
                break;
            }
        }
        for (int i800=-49;i800<-33;i800++) {
            buf[800] = (byte) i800;
            if (sha1_32(buf) == 457010877) {
                break;
            }
        }
        // Twelve candidates, 21..32.
        for (int i801=21;i801<33;i801++) {
            buf[801] = (byte) i801;
            if (sha1_32(buf) == 1830381044) {
                break;
            }
        }
        for (int i802=44;i802<50;i802++) {
            buf[802] = (byte) i802;
            if (sha1_32(buf) == 1750851211) {
                break;
            }
        }
        for (int i803=99;i803<126;i803++) {
            buf[803] = (byte) i803;
            if (sha1_32(buf) == -984393882) {
                break;
            }
        }
        // Two candidates, -37 and -36.
        for (int i804=-37;i804<-35;i804++) {
            buf[804] = (byte) i804;
            if (sha1_32(buf) == -2109040626) {
                break;
            }
        }
        for (int i805=65;i805<77;i805++) {
            buf[805] = (byte) i805;
            if (sha1_32(buf) == -1728022312) {
                break;
            }
        }
        for (int i806=-103;i806<-83;i806++) {
            buf[806] = (byte) i806;
            if (sha1_32(buf) == 566225454) {
                break;
            }
        }
        for (int i807=94;i807<102;i807++) {
            buf[807] = (byte) i807;
            if (sha1_32(buf) == 806441560) {
                break;
            }
        }
        // Thirteen candidates, -128..-116.
        for (int i808=-128;i808<-115;i808++) {
            buf[808] = (byte) i808;
            if (sha1_32(buf) == 245859081) {
                break;
            }
        }
        for (int i809=-7;i809<3;i809++) {
            buf[809] = (byte) i809;
            if (sha1_32(buf) == 777565450) {
                break;
            }
        }
        for (int i810=82;i810<99;i810++) {
            buf[810] = (byte) i810;
            if (sha1_32(buf) == 1404479387) {
                break;
            }
        }
        // Eleven candidates, 38..48.
        for (int i811=38;i811<49;i811++) {
            buf[811] = (byte) i811;
            if (sha1_32(buf) == 1126546378) {
                break;
            }
        }
        for (int i812=95;i812<106;i812++) {
            buf[812] = (byte) i812;
            if (sha1_32(buf) == -260988850) {
                break;
            }
        }
        // 28 candidates, 79..106. Its target, 1753268580, is reused by the next loop.
        for (int i813=79;i813<107;i813++) {
            buf[813] = (byte) i813;
            if (sha1_32(buf) == 1753268580) {
                break;
            }
        }
        // Same target as the loop above, so the match comes from the candidate in -2..14 that
        // recreates the buffer hashed at buf[813]'s match, when this position was unwritten.
        for (int i814=-2;i814<15;i814++) {
            buf[814] = (byte) i814;
            if (sha1_32(buf) == 1753268580) {
                break;
            }
        }
        for (int i815=-119;i815<-108;i815++) {
            buf[815] = (byte) i815;
            if (sha1_32(buf) == -1516691633) {
                break;
            }
        }
        for (int i816=90;i816<109;i816++) {
            buf[816] = (byte) i816;
            if (sha1_32(buf) == 530633250) {
                break;
            }
        }
        for (int i817=31;i817<57;i817++) {
            buf[817] = (byte) i817;
            if (sha1_32(buf) == 322751857) {
                break;
            }
        }
        // Four candidates, -8..-5.
        for (int i818=-8;i818<-4;i818++) {
            buf[818] = (byte) i818;
            if (sha1_32(buf) == 841058500) {
                break;
            }
        }
        for (int i819=-21;i819<-8;i819++) {
            buf[819] = (byte) i819;
            if (sha1_32(buf) == -1676794367) {
                break;
            }
        }
        for (int i820=-43;i820<-17;i820++) {
            buf[820] = (byte) i820;
            if (sha1_32(buf) == 318276228) {
                break;
            }
        }
        for (int i821=-71;i821<-52;i821++) {
            buf[821] = (byte) i821;
            if (sha1_32(buf) == -375531560) {
                break;
            }
        }
        // Nine candidates, -123..-115.
        for (int i822=-123;i822<-114;i822++) {
            buf[822] = (byte) i822;
            if (sha1_32(buf) == -110781027) {
                break;
            }
        }
        for (int i823=97;i823<112;i823++) {
            buf[823] = (byte) i823;
            if (sha1_32(buf) == 152547752) {
                break;
            }
        }
        for (int i824=33;i824<54;i824++) {
            buf[824] = (byte) i824;
            if (sha1_32(buf) == -1818862623) {
                break;
            }
        }
        for (int i825=-114;i825<-107;i825++) {
            buf[825] = (byte) i825;
            if (sha1_32(buf) == 432462361) {
                break;
            }
        }
        // Ten candidates, -21..-12.
        for (int i826=-21;i826<-11;i826++) {
            buf[826] = (byte) i826;
            if (sha1_32(buf) == 392352150) {
                break;
            }
        }
        for (int i827=-79;i827<-76;i827++) {
            buf[827] = (byte) i827;
            if (sha1_32(buf) == 1509456550) {
                break;
            }
        }
        for (int i828=-67;i828<-55;i828++) {
            buf[828] = (byte) i828;
            if (sha1_32(buf) == 2096144602) {
                break;
            }
        }
        for (int i829=-32;i829<-15;i829++) {
            buf[829] = (byte) i829;
            if (sha1_32(buf) == -1519601595) {
                break;
            }
        }
        // Fifteen candidates, -102..-88.
        for (int i830=-102;i830<-87;i830++) {
            buf[830] = (byte) i830;
            if (sha1_32(buf) == 1386571875) {
                break;
            }
        }
        for (int i831=-14;i831<-2;i831++) {
            buf[831] = (byte) i831;
            if (sha1_32(buf) == 298721922) {
                break;
            }
        }
        for (int i832=61;i832<82;i832++) {
            buf[832] = (byte) i832;
            if (sha1_32(buf) == -1824737786) {
                break;
            }
        }
        for (int i833=33;i833<46;i833++) {
            buf[833] = (byte) i833;
            if (sha1_32(buf) == -1010667189) {
                break;
            }
        }
        // Fifteen candidates, -71..-57.
        for (int i834=-71;i834<-56;i834++) {
            buf[834] = (byte) i834;
            if (sha1_32(buf) == -945003228) {
                break;
            }
        }
        for (int i835=-71;i835<-52;i835++) {
            buf[835] = (byte) i835;
            if (sha1_32(buf) == -261858015) {
                break;
            }
        }
        for (int i836=103;i836<120;i836++) {
            buf[836] = (byte) i836;
            if (sha1_32(buf) == -145773907) {
                break;
            }
        }
        for (int i837=-89;i837<-72;i837++) {
            buf[837] = (byte) i837;
            if (sha1_32(buf) == -981233898) {
                break;
            }
        }
        // Eleven candidates, 46..56.
        for (int i838=46;i838<57;i838++) {
            buf[838] = (byte) i838;
            if (sha1_32(buf) == -775114662) {
                break;
            }
        }
        for (int i839=-57;i839<-38;i839++) {
            buf[839] = (byte) i839;
            if (sha1_32(buf) == 1848776088) {
                break;
            }
        }
        for (int i840=61;i840<77;i840++) {
            buf[840] = (byte) i840;
            if (sha1_32(buf) == 256750413) {
                break;
            }
        }
        for (int i841=-23;i841<-14;i841++) {
            buf[841] = (byte) i841;
            if (sha1_32(buf) == 572868755) {
                break;
            }
        }
        // Eighteen candidates, 30..47.
        for (int i842=30;i842<48;i842++) {
            buf[842] = (byte) i842;
            if (sha1_32(buf) == -1430466804) {
                break;
            }
        }
        for (int i843=-64;i843<-48;i843++) {
            buf[843] = (byte) i843;
            if (sha1_32(buf) == 869972323) {
                break;
            }
        }
        for (int i844=-20;i844<-3;i844++) {
            buf[844] = (byte) i844;
            if (sha1_32(buf) == 401819994) {
                break;
            }
        }
        for (int i845=-75;i845<-46;i845++) {
            buf[845] = (byte) i845;
            if (sha1_32(buf) == -716941804) {
                break;
            }
        }
        // Six candidates, -111..-106.
        for (int i846=-111;i846<-105;i846++) {
            buf[846] = (byte) i846;
            if (sha1_32(buf) == 690370092) {
                break;
            }
        }
        for (int i847=-38;i847<-31;i847++) {
            buf[847] = (byte) i847;
            if (sha1_32(buf) == 1253821511) {
                break;
            }
        }
        for (int i848=-71;i848<-60;i848++) {
            buf[848] = (byte) i848;
            if (sha1_32(buf) == 827452754) {
                break;
            }
        }
        for (int i849=-98;i849<-81;i849++) {
            buf[849] = (byte) i849;
            if (sha1_32(buf) == -416750969) {
                break;
            }
        }
        // Eighteen candidates, -102..-85.
        for (int i850=-102;i850<-84;i850++) {
            buf[850] = (byte) i850;
            if (sha1_32(buf) == 41082890) {
                break;
            }
        }
        for (int i851=69;i851<86;i851++) {
            buf[851] = (byte) i851;
            if (sha1_32(buf) == 1486445621) {
                break;
            }
        }
        for (int i852=-119;i852<-102;i852++) {
            buf[852] = (byte) i852;
            if (sha1_32(buf) == -382915123) {
                break;
            }
        }
        for (int i853=-41;i853<-25;i853++) {
            buf[853] = (byte) i853;
            if (sha1_32(buf) == -345612667) {
                break;
            }
        }
        // Fifteen candidates, -26..-12.
        for (int i854=-26;i854<-11;i854++) {
            buf[854] = (byte) i854;
            if (sha1_32(buf) == 1892870648) {
                break;
            }
        }
        for (int i855=91;i855<108;i855++) {
            buf[855] = (byte) i855;
            if (sha1_32(buf) == -1906571009) {
                break;
            }
        }
        for (int i856=42;i856<63;i856++) {
            buf[856] = (byte) i856;
            if (sha1_32(buf) == -1943674746) {
                break;
            }
        }
        // Two candidates, -81 and -80.
        for (int i857=-81;i857<-79;i857++) {
            buf[857] = (byte) i857;
            if (sha1_32(buf) == -1191899918) {
                break;
            }
        }
        for (int i858=35;i858<42;i858++) {
            buf[858] = (byte) i858;
            if (sha1_32(buf) == 357290007) {
                break;
            }
        }
        // Thirty candidates, -80..-51.
        for (int i859=-80;i859<-50;i859++) {
            buf[859] = (byte) i859;
            if (sha1_32(buf) == -1137640717) {
                break;
            }
        }
        for (int i860=-127;i860<-111;i860++) {
            buf[860] = (byte) i860;
            if (sha1_32(buf) == 1264196778) {
                break;
            }
        }
        for (int i861=104;i861<117;i861++) {
            buf[861] = (byte) i861;
            if (sha1_32(buf) == 1923901023) {
                break;
            }
        }
        // 22 candidates, -128..-107.
        for (int i862=-128;i862<-106;i862++) {
            buf[862] = (byte) i862;
            if (sha1_32(buf) == -814974772) {
                break;
            }
        }
        for (int i863=7;i863<31;i863++) {
            buf[863] = (byte) i863;
            if (sha1_32(buf) == 375486133) {
                break;
            }
        }
        for (int i864=-78;i864<-58;i864++) {
            buf[864] = (byte) i864;
            if (sha1_32(buf) == -990532881) {
                break;
            }
        }
        for (int i865=57;i865<73;i865++) {
            buf[865] = (byte) i865;
            if (sha1_32(buf) == -582608376) {
                break;
            }
        }
        // Five candidates, -66..-62.
        for (int i866=-66;i866<-61;i866++) {
            buf[866] = (byte) i866;
            if (sha1_32(buf) == -914170567) {
                break;
            }
        }
        for (int i867=-100;i867<-84;i867++) {
            buf[867] = (byte) i867;
            if (sha1_32(buf) == 1252610736) {
                break;
            }
        }
        for (int i868=34;i868<45;i868++) {
            buf[868] = (byte) i868;
            if (sha1_32(buf) == -1703150459) {
                break;
            }
        }
        for (int i869=-76;i869<-59;i869++) {
            buf[869] = (byte) i869;
            if (sha1_32(buf) == 2130993951) {
                break;
            }
        }
        // 27 candidates, -41..-15.
        for (int i870=-41;i870<-14;i870++) {
            buf[870] = (byte) i870;
            if (sha1_32(buf) == -1107332794) {
                break;
            }
        }
        for (int i871=23;i871<35;i871++) {
            buf[871] = (byte) i871;
            if (sha1_32(buf) == 436249815) {
                break;
            }
        }
        for (int i872=-53;i872<-27;i872++) {
            buf[872] = (byte) i872;
            if (sha1_32(buf) == 282820521) {
                break;
            }
        }
        for (int i873=-128;i873<-114;i873++) {
            buf[873] = (byte) i873;
            if (sha1_32(buf) == 1576231947) {
                break;
            }
        }
        // Six candidates, -85..-80.
        for (int i874=-85;i874<-79;i874++) {
            buf[874] = (byte) i874;
            if (sha1_32(buf) == -1784045980) {
                break;
            }
        }
        // Ten candidates, -104..-95. The target -2145777443 is just above Integer.MIN_VALUE, so
        // the digest must start with 0x80.
        for (int i875=-104;i875<-94;i875++) {
            buf[875] = (byte) i875;
            if (sha1_32(buf) == -2145777443) {
                break;
            }
        }
        for (int i876=12;i876<19;i876++) {
            buf[876] = (byte) i876;
            if (sha1_32(buf) == 1614099427) {
                break;
            }
        }
        for (int i877=-72;i877<-59;i877++) {
            buf[877] = (byte) i877;
            if (sha1_32(buf) == 785031451) {
                break;
            }
        }
        // Fourteen candidates, 111..124.
        for (int i878=111;i878<125;i878++) {
            buf[878] = (byte) i878;
            if (sha1_32(buf) == 1289377768) {
                break;
            }
        }
        for (int i879=-57;i879<-44;i879++) {
            buf[879] = (byte) i879;
            if (sha1_32(buf) == 1169374360) {
                break;
            }
        }
        for (int i880=112;i880<128;i880++) {
            buf[880] = (byte) i880;
            if (sha1_32(buf) == 1734112735) {
                break;
            }
        }
        for (int i881=19;i881<31;i881++) {
            buf[881] = (byte) i881;
            if (sha1_32(buf) == -1569860285) {
                break;
            }
        }
        // Six candidates, -107..-102.
        for (int i882=-107;i882<-101;i882++) {
            buf[882] = (byte) i882;
            if (sha1_32(buf) == -368637438) {
                break;
            }
        }
        for (int i883=-2;i883<8;i883++) {
            buf[883] = (byte) i883;
            if (sha1_32(buf) == 1893419985) {
                break;
            }
        }
        for (int i884=71;i884<84;i884++) {
            buf[884] = (byte) i884;
            if (sha1_32(buf) == 1725581180) {
                break;
            }
        }
        for (int i885=-128;i885<-115;i885++) {
            buf[885] = (byte) i885;
            if (sha1_32(buf) == -813360584) {
                break;
            }
        }
        // Two candidates, 10 and 11.
        for (int i886=10;i886<12;i886++) {
            buf[886] = (byte) i886;
            if (sha1_32(buf) == -373842725) {
                break;
            }
        }
        for (int i887=-29;i887<-16;i887++) {
            buf[887] = (byte) i887;
            if (sha1_32(buf) == 1662597981) {
                break;
            }
        }
        for (int i888=-120;i888<-98;i888++) {
            buf[888] = (byte) i888;
            if (sha1_32(buf) == 1460226059) {
                break;
            }
        }
        // Three candidates, -28..-26.
        for (int i889=-28;i889<-25;i889++) {
            buf[889] = (byte) i889;
            if (sha1_32(buf) == 545069165) {
                break;
            }
        }
        for (int i890=-32;i890<-9;i890++) {
            buf[890] = (byte) i890;
            if (sha1_32(buf) == -1569357828) {
                break;
            }
        }
        for (int i891=-59;i891<-45;i891++) {
            buf[891] = (byte) i891;
            if (sha1_32(buf) == 88781849) {
                break;
            }
        }
        for (int i892=9;i892<27;i892++) {
            buf[892] = (byte) i892;
            if (sha1_32(buf) == 748920510) {
                break;
            }
        }
        // Five candidates, 64..68.
        for (int i893=64;i893<69;i893++) {
            buf[893] = (byte) i893;
            if (sha1_32(buf) == -2060594062) {
                break;
            }
        }
        for (int i894=-128;i894<-122;i894++) {
            buf[894] = (byte) i894;
            if (sha1_32(buf) == -1644306771) {
                break;
            }
        }
        for (int i895=-10;i895<2;i895++) {
            buf[895] = (byte) i895;
            if (sha1_32(buf) == 800231255) {
                break;
            }
        }
        for (int i896=-100;i896<-84;i896++) {
            buf[896] = (byte) i896;
            if (sha1_32(buf) == -2021164531) {
                break;
            }
        }
        // Thirty-one candidates, -87..-57.
        for (int i897=-87;i897<-56;i897++) {
            buf[897] = (byte) i897;
            if (sha1_32(buf) == -657976580) {
                break;
            }
        }
        for (int i898=5;i898<16;i898++) {
            buf[898] = (byte) i898;
            if (sha1_32(buf) == 826355526) {
                break;
            }
        }
        for (int i899=-87;i899<-84;i899++) {
            buf[899] = (byte) i899;
            if (sha1_32(buf) == -908941998) {
                break;
            }
        }
        for (int i900=-53;i900<-39;i900++) {
            buf[900] = (byte) i900;
            if (sha1_32(buf) == 1121718831) {
                break;
            }
        }
        // Eighteen candidates, -44..-27.
        for (int i901=-44;i901<-26;i901++) {
            buf[901] = (byte) i901;
            if (sha1_32(buf) == -886997831) {
                break;
            }
        }
        for (int i902=8;i902<28;i902++) {
            buf[902] = (byte) i902;
            if (sha1_32(buf) == 56668933) {
                break;
            }
        }
        for (int i903=103;i903<114;i903++) {
            buf[903] = (byte) i903;
            if (sha1_32(buf) == 1590815914) {
                break;
            }
        }
        for (int i904=-128;i904<-119;i904++) {
            buf[904] = (byte) i904;
            if (sha1_32(buf) == -1083652396) {
                break;
            }
        }
        // Thirty candidates, 92..121.
        for (int i905=92;i905<122;i905++) {
            buf[905] = (byte) i905;
            if (sha1_32(buf) == -2127454498) {
                break;
            }
        }
        for (int i906=25;i906<41;i906++) {
            buf[906] = (byte) i906;
            if (sha1_32(buf) == 2005687305) {
                break;
            }
        }
        for (int i907=-128;i907<-112;i907++) {
            buf[907] = (byte) i907;
            if (sha1_32(buf) == 1395332014) {
                break;
            }
        }
        for (int i908=-73;i908<-48;i908++) {
            buf[908] = (byte) i908;
            if (sha1_32(buf) == -743589150) {
                break;
            }
        }
        // Two candidates, -88 and -87.
        for (int i909=-88;i909<-86;i909++) {
            buf[909] = (byte) i909;
            if (sha1_32(buf) == -1590286759) {
                break;
            }
        }
        for (int i910=9;i910<34;i910++) {
            buf[910] = (byte) i910;
            if (sha1_32(buf) == -1389193508) {
                break;
            }
        }
        for (int i911=10;i911<28;i911++) {
            buf[911] = (byte) i911;
            if (sha1_32(buf) == -1360499021) {
                break;
            }
        }
        // 27 candidates, 14..40.
        for (int i912=14;i912<41;i912++) {
            buf[912] = (byte) i912;
            if (sha1_32(buf) == -1672358547) {
                break;
            }
        }
        for (int i913=-27;i913<-15;i913++) {
            buf[913] = (byte) i913;
            if (sha1_32(buf) == 25910580) {
                break;
            }
        }
        for (int i914=-11;i914<3;i914++) {
            buf[914] = (byte) i914;
            if (sha1_32(buf) == 147938863) {
                break;
            }
        }
        for (int i915=103;i915<113;i915++) {
            buf[915] = (byte) i915;
            if (sha1_32(buf) == -2146260537) {
                break;
            }
        }
        // Thirteen candidates, -88..-76.
        for (int i916=-88;i916<-75;i916++) {
            buf[916] = (byte) i916;
            if (sha1_32(buf) == 1433895082) {
                break;
            }
        }
        for (int i917=57;i917<82;i917++) {
            buf[917] = (byte) i917;
            if (sha1_32(buf) == -1421183346) {
                break;
            }
        }
        for (int i918=89;i918<108;i918++) {
            buf[918] = (byte) i918;
            if (sha1_32(buf) == 708640180) {
                break;
            }
        }
        for (int i919=41;i919<56;i919++) {
            buf[919] = (byte) i919;
            if (sha1_32(buf) == -1881272039) {
                break;
            }
        }
        // Sixteen candidates, 79..94.
        for (int i920=79;i920<95;i920++) {
            buf[920] = (byte) i920;
            if (sha1_32(buf) == -54166953) {
                break;
            }
        }
        for (int i921=-72;i921<-60;i921++) {
            buf[921] = (byte) i921;
            if (sha1_32(buf) == 743708137) {
                break;
            }
        }
        for (int i922=-7;i922<2;i922++) {
            buf[922] = (byte) i922;
            if (sha1_32(buf) == -1214621785) {
                break;
            }
        }
        for (int i923=-67;i923<-60;i923++) {
            buf[923] = (byte) i923;
            if (sha1_32(buf) == 41543405) {
                break;
            }
        }
        // Seventeen candidates, -31..-15.
        for (int i924=-31;i924<-14;i924++) {
            buf[924] = (byte) i924;
            if (sha1_32(buf) == -147690947) {
                break;
            }
        }
        for (int i925=24;i925<44;i925++) {
            buf[925] = (byte) i925;
            if (sha1_32(buf) == -199194281) {
                break;
            }
        }
        for (int i926=-94;i926<-73;i926++) {
            buf[926] = (byte) i926;
            if (sha1_32(buf) == -884896080) {
                break;
            }
        }
        for (int i927=15;i927<28;i927++) {
            buf[927] = (byte) i927;
            if (sha1_32(buf) == -813515639) {
                break;
            }
        }
        // Twelve candidates, -128..-117.
        for (int i928=-128;i928<-116;i928++) {
            buf[928] = (byte) i928;
            if (sha1_32(buf) == 1707443928) {
                break;
            }
        }
        for (int i929=-40;i929<-24;i929++) {
            buf[929] = (byte) i929;
            if (sha1_32(buf) == 2105008887) {
                break;
            }
        }
        // Thirty candidates, 88..117.
        for (int i930=88;i930<118;i930++) {
            buf[930] = (byte) i930;
            if (sha1_32(buf) == -337415484) {
                break;
            }
        }
        for (int i931=65;i931<85;i931++) {
            buf[931] = (byte) i931;
            if (sha1_32(buf) == 306583621) {
                break;
            }
        }
        // Two candidates, 88 and 89.
        for (int i932=88;i932<90;i932++) {
            buf[932] = (byte) i932;
            if (sha1_32(buf) == -969239692) {
                break;
            }
        }
        for (int i933=-5;i933<17;i933++) {
            buf[933] = (byte) i933;
            if (sha1_32(buf) == 494722567) {
                break;
            }
        }
        for (int i934=92;i934<115;i934++) {
            buf[934] = (byte) i934;
            if (sha1_32(buf) == 1699214071) {
                break;
            }
        }
        for (int i935=-27;i935<-15;i935++) {
            buf[935] = (byte) i935;
            if (sha1_32(buf) == -1448833690) {
                break;
            }
        }
        // Eleven candidates, -22..-12.
        for (int i936=-22;i936<-11;i936++) {
            buf[936] = (byte) i936;
            if (sha1_32(buf) == 960516156) {
                break;
            }
        }
        for (int i937=12;i937<19;i937++) {
            buf[937] = (byte) i937;
            if (sha1_32(buf) == -2048290927) {
                break;
            }
        }
        for (int i938=-108;i938<-94;i938++) {
            buf[938] = (byte) i938;
            if (sha1_32(buf) == 1723727760) {
                break;
            }
        }
        for (int i939=119;i939<128;i939++) {
            buf[939] = (byte) i939;
            if (sha1_32(buf) == -1656966784) {
                break;
            }
        }
        // Nineteen candidates, 14..32.
        for (int i940=14;i940<33;i940++) {
            buf[940] = (byte) i940;
            if (sha1_32(buf) == -742749227) {
                break;
            }
        }
        for (int i941=-84;i941<-58;i941++) {
            buf[941] = (byte) i941;
            if (sha1_32(buf) == -1007974459) {
                break;
            }
        }
        for (int i942=-48;i942<-33;i942++) {
            buf[942] = (byte) i942;
            if (sha1_32(buf) == 28604989) {
                break;
            }
        }
        for (int i943=86;i943<101;i943++) {
            buf[943] = (byte) i943;
            if (sha1_32(buf) == 592995855) {
                break;
            }
        }
        // Thirteen candidates, -44..-32.
        for (int i944=-44;i944<-31;i944++) {
            buf[944] = (byte) i944;
            if (sha1_32(buf) == 182017350) {
                break;
            }
        }
        for (int i945=53;i945<75;i945++) {
            buf[945] = (byte) i945;
            if (sha1_32(buf) == -623141561) {
                break;
            }
        }
        for (int i946=-86;i946<-58;i946++) {
            buf[946] = (byte) i946;
            if (sha1_32(buf) == -1374535082) {
                break;
            }
        }
        for (int i947=98;i947<124;i947++) {
            buf[947] = (byte) i947;
            if (sha1_32(buf) == -113385574) {
                break;
            }
        }
        // 29 candidates, 95..123.
        for (int i948=95;i948<124;i948++) {
            buf[948] = (byte) i948;
            if (sha1_32(buf) == 1208814323) {
                break;
            }
        }
        for (int i949=-61;i949<-46;i949++) {
            buf[949] = (byte) i949;
            if (sha1_32(buf) == 1174256923) {
                break;
            }
        }
        for (int i950=7;i950<15;i950++) {
            buf[950] = (byte) i950;
            if (sha1_32(buf) == 1257173934) {
                break;
            }
        }
        for (int i951=-15;i951<4;i951++) {
            buf[951] = (byte) i951;
            if (sha1_32(buf) == 311829838) {
                break;
            }
        }
        // Sixteen candidates, 112..127.
        for (int i952=112;i952<128;i952++) {
            buf[952] = (byte) i952;
            if (sha1_32(buf) == 1661336983) {
                break;
            }
        }
        for (int i953=53;i953<59;i953++) {
            buf[953] = (byte) i953;
            if (sha1_32(buf) == 1525538988) {
                break;
            }
        }
        for (int i954=28;i954<38;i954++) {
            buf[954] = (byte) i954;
            if (sha1_32(buf) == -2029487843) {
                break;
            }
        }
        for (int i955=-58;i955<-47;i955++) {
            buf[955] = (byte) i955;
            if (sha1_32(buf) == 1587753010) {
                break;
            }
        }
        // Two candidates, -22 and -21.
        for (int i956=-22;i956<-20;i956++) {
            buf[956] = (byte) i956;
            if (sha1_32(buf) == 1957869287) {
                break;
            }
        }
        for (int i957=-99;i957<-79;i957++) {
            buf[957] = (byte) i957;
            if (sha1_32(buf) == 1273321382) {
                break;
            }
        }
        for (int i958=86;i958<115;i958++) {
            buf[958] = (byte) i958;
            if (sha1_32(buf) == 1009305142) {
                break;
            }
        }
        for (int i959=96;i959<110;i959++) {
            buf[959] = (byte) i959;
            if (sha1_32(buf) == -877116705) {
                break;
            }
        }
        // Twenty candidates, -90..-71.
        for (int i960=-90;i960<-70;i960++) {
            buf[960] = (byte) i960;
            if (sha1_32(buf) == -1709350482) {
                break;
            }
        }
        for (int i961=-12;i961<4;i961++) {
            buf[961] = (byte) i961;
            if (sha1_32(buf) == 589790654) {
                break;
            }
        }
        for (int i962=-88;i962<-69;i962++) {
            buf[962] = (byte) i962;
            if (sha1_32(buf) == 2005535130) {
                break;
            }
        }
        for (int i963=86;i963<103;i963++) {
            buf[963] = (byte) i963;
            if (sha1_32(buf) == 1003523375) {
                break;
            }
        }
        // 22 candidates, -80..-59.
        for (int i964=-80;i964<-58;i964++) {
            buf[964] = (byte) i964;
            if (sha1_32(buf) == -1121311443) {
                break;
            }
        }
        for (int i965=110;i965<128;i965++) {
            buf[965] = (byte) i965;
            if (sha1_32(buf) == 2092059370) {
                break;
            }
        }
        for (int i966=-107;i966<-103;i966++) {
            buf[966] = (byte) i966;
            if (sha1_32(buf) == -1693185428) {
                break;
            }
        }
        for (int i967=9;i967<25;i967++) {
            buf[967] = (byte) i967;
            if (sha1_32(buf) == 2100736815) {
                break;
            }
        }
        // Seventeen candidates, 110..126. The bound 127 is exclusive, so 127 itself is not tried
        // here.
        for (int i968=110;i968<127;i968++) {
            buf[968] = (byte) i968;
            if (sha1_32(buf) == 1826029199) {
                break;
            }
        }
        for (int i969=53;i969<75;i969++) {
            buf[969] = (byte) i969;
            if (sha1_32(buf) == -425299148) {
                break;
            }
        }
        for (int i970=-83;i970<-67;i970++) {
            buf[970] = (byte) i970;
            if (sha1_32(buf) == -1173178366) {
                break;
            }
        }
        for (int i971=46;i971<58;i971++) {
            buf[971] = (byte) i971;
            if (sha1_32(buf) == 754406930) {
                break;
            }
        }
        // Eight candidates, -128..-121.
        for (int i972=-128;i972<-120;i972++) {
            buf[972] = (byte) i972;
            if (sha1_32(buf) == -1936908061) {
                break;
            }
        }
        for (int i973=-89;i973<-75;i973++) {
            buf[973] = (byte) i973;
            if (sha1_32(buf) == -1809664741) {
                break;
            }
        }
        for (int i974=80;i974<88;i974++) {
            buf[974] = (byte) i974;
            if (sha1_32(buf) == 1381192233) {
                break;
            }
        }
        for (int i975=99;i975<104;i975++) {
            buf[975] = (byte) i975;
            if (sha1_32(buf) == -1214854805) {
                break;
            }
        }
        // Nine candidates, 78..86.
        for (int i976=78;i976<87;i976++) {
            buf[976] = (byte) i976;
            if (sha1_32(buf) == -75342341) {
                break;
            }
        }
        for (int i977=-84;i977<-62;i977++) {
            buf[977] = (byte) i977;
            if (sha1_32(buf) == -2010966257) {
                break;
            }
        }
        for (int i978=5;i978<29;i978++) {
            buf[978] = (byte) i978;
            if (sha1_32(buf) == -73317505) {
                break;
            }
        }
        for (int i979=47;i979<68;i979++) {
            buf[979] = (byte) i979;
            if (sha1_32(buf) == -1361419177) {
                break;
            }
        }
        // Six candidates, -53..-48.
        for (int i980=-53;i980<-47;i980++) {
            buf[980] = (byte) i980;
            if (sha1_32(buf) == -1451638222) {
                break;
            }
        }
        for (int i981=-33;i981<-11;i981++) {
            buf[981] = (byte) i981;
            if (sha1_32(buf) == -777487705) {
                break;
            }
        }
        for (int i982=55;i982<66;i982++) {
            buf[982] = (byte) i982;
            if (sha1_32(buf) == 517633939) {
                break;
            }
        }
        for (int i983=-13;i983<-2;i983++) {
            buf[983] = (byte) i983;
            if (sha1_32(buf) == -1808451912) {
                break;
            }
        }
        // Eight candidates, -110..-103.
        for (int i984=-110;i984<-102;i984++) {
            buf[984] = (byte) i984;
            if (sha1_32(buf) == -402422904) {
                break;
            }
        }
        for (int i985=-25;i985<-14;i985++) {
            buf[985] = (byte) i985;
            if (sha1_32(buf) == -1606602255) {
                break;
            }
        }
        for (int i986=74;i986<79;i986++) {
            buf[986] = (byte) i986;
            if (sha1_32(buf) == -2115316019) {
                break;
            }
        }
        for (int i987=102;i987<128;i987++) {
            buf[987] = (byte) i987;
            if (sha1_32(buf) == 2039298134) {
                break;
            }
        }
        // 24 candidates, -38..-15.
        for (int i988=-38;i988<-14;i988++) {
            buf[988] = (byte) i988;
            if (sha1_32(buf) == -334714831) {
                break;
            }
        }
        for (int i989=-119;i989<-91;i989++) {
            buf[989] = (byte) i989;
            if (sha1_32(buf) == 721143023) {
                break;
            }
        }
        for (int i990=76;i990<93;i990++) {
            buf[990] = (byte) i990;
            if (sha1_32(buf) == -1168206929) {
                break;
            }
        }
        for (int i991=-20;i991<-1;i991++) {
            buf[991] = (byte) i991;
            if (sha1_32(buf) == -340597953) {
                break;
            }
        }
        // Seventeen candidates, -22..-6.
        for (int i992=-22;i992<-5;i992++) {
            buf[992] = (byte) i992;
            if (sha1_32(buf) == 803397788) {
                break;
            }
        }
        for (int i993=58;i993<71;i993++) {
            buf[993] = (byte) i993;
            if (sha1_32(buf) == 1348301163) {
                break;
            }
        }
        for (int i994=-102;i994<-86;i994++) {
            buf[994] = (byte) i994;
            if (sha1_32(buf) == 531878983) {
                break;
            }
        }
        for (int i995=69;i995<87;i995++) {
            buf[995] = (byte) i995;
            if (sha1_32(buf) == 106903423) {
                break;
            }
        }
        // Seventeen candidates, 17..33.
        for (int i996=17;i996<34;i996++) {
            buf[996] = (byte) i996;
            if (sha1_32(buf) == -1207287802) {
                break;
            }
        }
        for (int i997=93;i997<114;i997++) {
            buf[997] = (byte) i997;
            if (sha1_32(buf) == 1282967130) {
                break;
            }
        }
        // Thirty-one candidates, -18..12, crossing zero.
        for (int i998=-18;i998<13;i998++) {
            buf[998] = (byte) i998;
            if (sha1_32(buf) == 1575855830) {
                break;
            }
        }
        for (int i999=23;i999<49;i999++) {
            buf[999] = (byte) i999;
            if (sha1_32(buf) == -1482805137) {
                break;
            }
        }
        for (int i1000=-46;i1000<-37;i1000++) {
            buf[1000] = (byte) i1000;
            if (sha1_32(buf) == -1255054029) {
                break;
            }
        }
        for (int i1001=-99;i1001<-79;i1001++) {
            buf[1001] = (byte) i1001;
            if (sha1_32(buf) == 206441057) {
                break;
            }
        }
        // Twenty candidates, -83..-64.
        for (int i1002=-83;i1002<-63;i1002++) {
            buf[1002] = (byte) i1002;
            if (sha1_32(buf) == 713172851) {
                break;
            }
        }
        for (int i1003=-32;i1003<-17;i1003++) {
            buf[1003] = (byte) i1003;
            if (sha1_32(buf) == -1021752833) {
                break;
            }
        }
        for (int i1004=-91;i1004<-72;i1004++) {
            buf[1004] = (byte) i1004;
            if (sha1_32(buf) == 748635184) {
                break;
            }
        }
        for (int i1005=108;i1005<123;i1005++) {
            buf[1005] = (byte) i1005;
            if (sha1_32(buf) == 1157360193) {
                break;
            }
        }
        // Five candidates, -28..-24.
        for (int i1006=-28;i1006<-23;i1006++) {
            buf[1006] = (byte) i1006;
            if (sha1_32(buf) == -2013614227) {
                break;
            }
        }
        for (int i1007=-65;i1007<-51;i1007++) {
            buf[1007] = (byte) i1007;
            if (sha1_32(buf) == -2033712046) {
                break;
            }
        }
        for (int i1008=-89;i1008<-72;i1008++) {
            buf[1008] = (byte) i1008;
            if (sha1_32(buf) == 267517735) {
                break;
            }
        }
        for (int i1009=-19;i1009<-5;i1009++) {
            buf[1009] = (byte) i1009;
            if (sha1_32(buf) == -1630691288) {
                break;
            }
        }
        // 21 candidates, -97..-77.
        for (int i1010=-97;i1010<-76;i1010++) {
            buf[1010] = (byte) i1010;
            if (sha1_32(buf) == -1226974949) {
                break;
            }
        }
        for (int i1011=61;i1011<82;i1011++) {
            buf[1011] = (byte) i1011;
            if (sha1_32(buf) == -225438034) {
                break;
            }
        }
        for (int i1012=-125;i1012<-114;i1012++) {
            buf[1012] = (byte) i1012;
            if (sha1_32(buf) == -827644360) {
                break;
            }
        }
        for (int i1013=7;i1013<23;i1013++) {
            buf[1013] = (byte) i1013;
            if (sha1_32(buf) == 73224345) {
                break;
            }
        }
        // Eight candidates, 6..13.
        for (int i1014=6;i1014<14;i1014++) {
            buf[1014] = (byte) i1014;
            if (sha1_32(buf) == 1267399154) {
                break;
            }
        }
        for (int i1015=25;i1015<39;i1015++) {
            buf[1015] = (byte) i1015;
            if (sha1_32(buf) == -483848078) {
                break;
            }
        }
        for (int i1016=118;i1016<128;i1016++) {
            buf[1016] = (byte) i1016;
            if (sha1_32(buf) == -578903285) {
                break;
            }
        }
        for (int i1017=-30;i1017<-8;i1017++) {
            buf[1017] = (byte) i1017;
            if (sha1_32(buf) == 1970145298) {
                break;
            }
        }
        // 22 candidates, -118..-97.
        for (int i1018=-118;i1018<-96;i1018++) {
            buf[1018] = (byte) i1018;
            if (sha1_32(buf) == 1218113002) {
                break;
            }
        }
        for (int i1019=69;i1019<73;i1019++) {
            buf[1019] = (byte) i1019;
            if (sha1_32(buf) == 897773709) {
                break;
            }
        }
        for (int i1020=17;i1020<32;i1020++) {
            buf[1020] = (byte) i1020;
            if (sha1_32(buf) == 1380540317) {
                break;
            }
        }
        for (int i1021=101;i1021<123;i1021++) {
            buf[1021] = (byte) i1021;
            if (sha1_32(buf) == -1749342708) {
                break;
            }
        }
        // Eleven candidates, -83..-73.
        for (int i1022=-83;i1022<-72;i1022++) {
            buf[1022] = (byte) i1022;
            if (sha1_32(buf) == -1576661282) {
                break;
            }
        }
        for (int i1023=20;i1023<37;i1023++) {
            buf[1023] = (byte) i1023;
            if (sha1_32(buf) == 1096835603) {
                break;
            }
        }
        // Twenty candidates, -52..-33. Index 1024 is past the first 1024 bytes; 128 positions
        // remain after this one.
        for (int i1024=-52;i1024<-32;i1024++) {
            buf[1024] = (byte) i1024;
            if (sha1_32(buf) == 1845564344) {
                break;
            }
        }
        for (int i1025=-114;i1025<-97;i1025++) {
            buf[1025] = (byte) i1025;
            if (sha1_32(buf) == 1860101955) {
                break;
            }
        }
        for (int i1026=-19;i1026<6;i1026++) {
            buf[1026] = (byte) i1026;
            if (sha1_32(buf) == 242657723) {
                break;
            }
        }
        for (int i1027=111;i1027<122;i1027++) {
            buf[1027] = (byte) i1027;
            if (sha1_32(buf) == 1898631132) {
                break;
            }
        }
        // Two candidates, 20 and 21.
        for (int i1028=20;i1028<22;i1028++) {
            buf[1028] = (byte) i1028;
            if (sha1_32(buf) == -441047783) {
                break;
            }
        }
        for (int i1029=23;i1029<37;i1029++) {
            buf[1029] = (byte) i1029;
            if (sha1_32(buf) == 41919662) {
                break;
            }
        }
        for (int i1030=104;i1030<113;i1030++) {
            buf[1030] = (byte) i1030;
            if (sha1_32(buf) == 1792700600) {
                break;
            }
        }
        for (int i1031=-20;i1031<-7;i1031++) {
            buf[1031] = (byte) i1031;
            if (sha1_32(buf) == -316759822) {
                break;
            }
        }
        // Sixteen candidates, 112..127.
        for (int i1032=112;i1032<128;i1032++) {
            buf[1032] = (byte) i1032;
            if (sha1_32(buf) == -222077922) {
                break;
            }
        }
        for (int i1033=64;i1033<71;i1033++) {
            buf[1033] = (byte) i1033;
            if (sha1_32(buf) == -1669536446) {
                break;
            }
        }
        for (int i1034=53;i1034<78;i1034++) {
            buf[1034] = (byte) i1034;
            if (sha1_32(buf) == -1743726577) {
                break;
            }
        }
        for (int i1035=-72;i1035<-62;i1035++) {
            buf[1035] = (byte) i1035;
            if (sha1_32(buf) == -1662992535) {
                break;
            }
        }
        // Seventeen candidates, 61..77.
        for (int i1036=61;i1036<78;i1036++) {
            buf[1036] = (byte) i1036;
            if (sha1_32(buf) == -531038476) {
                break;
            }
        }
        for (int i1037=-18;i1037<8;i1037++) {
            buf[1037] = (byte) i1037;
            if (sha1_32(buf) == 1465009107) {
                break;
            }
        }
        for (int i1038=83;i1038<104;i1038++) {
            buf[1038] = (byte) i1038;
            if (sha1_32(buf) == -915551809) {
                break;
            }
        }
        for (int i1039=69;i1039<87;i1039++) {
            buf[1039] = (byte) i1039;
            if (sha1_32(buf) == 1383651599) {
                break;
            }
        }
        // Six candidates, 74..79.
        for (int i1040=74;i1040<80;i1040++) {
            buf[1040] = (byte) i1040;
            if (sha1_32(buf) == 354258264) {
                break;
            }
        }
        for (int i1041=-90;i1041<-71;i1041++) {
            buf[1041] = (byte) i1041;
            if (sha1_32(buf) == 1742003122) {
                break;
            }
        }
        for (int i1042=-24;i1042<-17;i1042++) {
            buf[1042] = (byte) i1042;
            if (sha1_32(buf) == -708541642) {
                break;
            }
        }
        for (int i1043=-40;i1043<-27;i1043++) {
            buf[1043] = (byte) i1043;
            if (sha1_32(buf) == -168854387) {
                break;
            }
        }
        // Eight candidates, -101..-94.
        for (int i1044=-101;i1044<-93;i1044++) {
            buf[1044] = (byte) i1044;
            if (sha1_32(buf) == -926744321) {
                break;
            }
        }
        for (int i1045=-8;i1045<10;i1045++) {
            buf[1045] = (byte) i1045;
            if (sha1_32(buf) == 462679653) {
                break;
            }
        }
        for (int i1046=42;i1046<58;i1046++) {
            buf[1046] = (byte) i1046;
            if (sha1_32(buf) == 1812090619) {
                break;
            }
        }
        for (int i1047=-48;i1047<-37;i1047++) {
            buf[1047] = (byte) i1047;
            if (sha1_32(buf) == 2026871620) {
                break;
            }
        }
        // 21 candidates, -16..4.
        for (int i1048=-16;i1048<5;i1048++) {
            buf[1048] = (byte) i1048;
            if (sha1_32(buf) == 1812316184) {
                break;
            }
        }
        for (int i1049=-54;i1049<-31;i1049++) {
            buf[1049] = (byte) i1049;
            if (sha1_32(buf) == 933051702) {
                break;
            }
        }
        for (int i1050=112;i1050<125;i1050++) {
            buf[1050] = (byte) i1050;
            if (sha1_32(buf) == 1518162838) {
                break;
            }
        }
        for (int i1051=57;i1051<72;i1051++) {
            buf[1051] = (byte) i1051;
            if (sha1_32(buf) == 631594707) {
                break;
            }
        }
        // Eighteen candidates, 31..48.
        for (int i1052=31;i1052<49;i1052++) {
            buf[1052] = (byte) i1052;
            if (sha1_32(buf) == -273234728) {
                break;
            }
        }
        for (int i1053=-28;i1053<-6;i1053++) {
            buf[1053] = (byte) i1053;
            if (sha1_32(buf) == -1122975591) {
                break;
            }
        }
        for (int i1054=10;i1054<31;i1054++) {
            buf[1054] = (byte) i1054;
            if (sha1_32(buf) == 1621250207) {
                break;
            }
        }
        for (int i1055=113;i1055<120;i1055++) {
            buf[1055] = (byte) i1055;
            if (sha1_32(buf) == 1269201346) {
                break;
            }
        }
        // Twelve candidates, -5..6.
        for (int i1056=-5;i1056<7;i1056++) {
            buf[1056] = (byte) i1056;
            if (sha1_32(buf) == -1907179300) {
                break;
            }
        }
        for (int i1057=39;i1057<46;i1057++) {
            buf[1057] = (byte) i1057;
            if (sha1_32(buf) == 226343538) {
                break;
            }
        }
        for (int i1058=-97;i1058<-91;i1058++) {
            buf[1058] = (byte) i1058;
            if (sha1_32(buf) == -1591044602) {
                break;
            }
        }
        for (int i1059=-1;i1059<9;i1059++) {
            buf[1059] = (byte) i1059;
            if (sha1_32(buf) == 1294966125) {
                break;
            }
        }
        // Seventeen candidates, -65..-49.
        for (int i1060=-65;i1060<-48;i1060++) {
            buf[1060] = (byte) i1060;
            if (sha1_32(buf) == 1872642443) {
                break;
            }
        }
        for (int i1061=71;i1061<78;i1061++) {
            buf[1061] = (byte) i1061;
            if (sha1_32(buf) == -586321923) {
                break;
            }
        }
        // Two candidates, 91 and 92.
        for (int i1062=91;i1062<93;i1062++) {
            buf[1062] = (byte) i1062;
            if (sha1_32(buf) == -2142292519) {
                break;
            }
        }
        for (int i1063=62;i1063<87;i1063++) {
            buf[1063] = (byte) i1063;
            if (sha1_32(buf) == 2121257978) {
                break;
            }
        }
        for (int i1064=-86;i1064<-62;i1064++) {
            buf[1064] = (byte) i1064;
            if (sha1_32(buf) == -293516022) {
                break;
            }
        }
        // 23 candidates, -128..-106.
        for (int i1065=-128;i1065<-105;i1065++) {
            buf[1065] = (byte) i1065;
            if (sha1_32(buf) == -577366387) {
                break;
            }
        }
        for (int i1066=-94;i1066<-89;i1066++) {
            buf[1066] = (byte) i1066;
            if (sha1_32(buf) == 218091782) {
                break;
            }
        }
        for (int i1067=-105;i1067<-98;i1067++) {
            buf[1067] = (byte) i1067;
            if (sha1_32(buf) == -1118701114) {
                break;
            }
        }
        for (int i1068=-108;i1068<-84;i1068++) {
            buf[1068] = (byte) i1068;
            if (sha1_32(buf) == 1121918773) {
                break;
            }
        }
        // Sixteen candidates, 47..62.
        for (int i1069=47;i1069<63;i1069++) {
            buf[1069] = (byte) i1069;
            if (sha1_32(buf) == 2075093929) {
                break;
            }
        }
        for (int i1070=-36;i1070<-16;i1070++) {
            buf[1070] = (byte) i1070;
            if (sha1_32(buf) == 865803850) {
                break;
            }
        }
        for (int i1071=25;i1071<50;i1071++) {
            buf[1071] = (byte) i1071;
            if (sha1_32(buf) == -1468570806) {
                break;
            }
        }
        // Four candidates, -113..-110.
        for (int i1072=-113;i1072<-109;i1072++) {
            buf[1072] = (byte) i1072;
            if (sha1_32(buf) == 555873281) {
                break;
            }
        }
        for (int i1073=36;i1073<52;i1073++) {
            buf[1073] = (byte) i1073;
            if (sha1_32(buf) == -18377118) {
                break;
            }
        }
        for (int i1074=114;i1074<128;i1074++) {
            buf[1074] = (byte) i1074;
            if (sha1_32(buf) == 646486790) {
                break;
            }
        }
        for (int i1075=-128;i1075<-113;i1075++) {
            buf[1075] = (byte) i1075;
            if (sha1_32(buf) == 935754755) {
                break;
            }
        }
        // Seventeen candidates, -46..-30.
        for (int i1076=-46;i1076<-29;i1076++) {
            buf[1076] = (byte) i1076;
            if (sha1_32(buf) == 1408899606) {
                break;
            }
        }
        for (int i1077=110;i1077<118;i1077++) {
            buf[1077] = (byte) i1077;
            if (sha1_32(buf) == -975937471) {
                break;
            }
        }
        for (int i1078=64;i1078<85;i1078++) {
            buf[1078] = (byte) i1078;
            if (sha1_32(buf) == 1231759567) {
                break;
            }
        }
        for (int i1079=45;i1079<66;i1079++) {
            buf[1079] = (byte) i1079;
            if (sha1_32(buf) == -1804025280) {
                break;
            }
        }
        // 21 candidates, -7..13.
        for (int i1080=-7;i1080<14;i1080++) {
            buf[1080] = (byte) i1080;
            if (sha1_32(buf) == -884174149) {
                break;
            }
        }
        for (int i1081=96;i1081<119;i1081++) {
            buf[1081] = (byte) i1081;
            if (sha1_32(buf) == -1608104876) {
                break;
            }
        }
        for (int i1082=-13;i1082<-4;i1082++) {
            buf[1082] = (byte) i1082;
            if (sha1_32(buf) == -504661032) {
                break;
            }
        }
        for (int i1083=-40;i1083<-17;i1083++) {
            buf[1083] = (byte) i1083;
            if (sha1_32(buf) == -986960186) {
                break;
            }
        }
        // Three candidates, 113..115.
        for (int i1084=113;i1084<116;i1084++) {
            buf[1084] = (byte) i1084;
            if (sha1_32(buf) == -1224770695) {
                break;
            }
        }
        for (int i1085=-14;i1085<2;i1085++) {
            buf[1085] = (byte) i1085;
            if (sha1_32(buf) == -1252670047) {
                break;
            }
        }
        // 24 candidates, 37..60. Its target, 1224743343, is reused by the next loop.
        for (int i1086=37;i1086<61;i1086++) {
            buf[1086] = (byte) i1086;
            if (sha1_32(buf) == 1224743343) {
                break;
            }
        }
        // The target repeats the one above, so the match comes from the candidate in -6..11 that
        // leaves the buffer exactly as it was hashed at buf[1086]'s match.
        for (int i1087=-6;i1087<12;i1087++) {
            buf[1087] = (byte) i1087;
            if (sha1_32(buf) == 1224743343) {
                break;
            }
        }
        for (int i1088=81;i1088<103;i1088++) {
            buf[1088] = (byte) i1088;
            if (sha1_32(buf) == -1396231521) {
                break;
            }
        }
        for (int i1089=99;i1089<107;i1089++) {
            buf[1089] = (byte) i1089;
            if (sha1_32(buf) == 1909488338) {
                break;
            }
        }
        for (int i1090=-105;i1090<-87;i1090++) {
            buf[1090] = (byte) i1090;
            if (sha1_32(buf) == -1816724013) {
                break;
            }
        }
        // Ten candidates, -43..-34.
        for (int i1091=-43;i1091<-33;i1091++) {
            buf[1091] = (byte) i1091;
            if (sha1_32(buf) == 405359274) {
                break;
            }
        }
        for (int i1092=-27;i1092<-7;i1092++) {
            buf[1092] = (byte) i1092;
            if (sha1_32(buf) == 362125996) {
                break;
            }
        }
        for (int i1093=-10;i1093<12;i1093++) {
            buf[1093] = (byte) i1093;
            if (sha1_32(buf) == 995180309) {
                break;
            }
        }
        for (int i1094=98;i1094<106;i1094++) {
            buf[1094] = (byte) i1094;
            if (sha1_32(buf) == -945041391) {
                break;
            }
        }
        // Seventeen candidates, 46..62.
        for (int i1095=46;i1095<63;i1095++) {
            buf[1095] = (byte) i1095;
            if (sha1_32(buf) == 1436715747) {
                break;
            }
        }
        for (int i1096=-85;i1096<-69;i1096++) {
            buf[1096] = (byte) i1096;
            if (sha1_32(buf) == -1613374879) {
                break;
            }
        }
        for (int i1097=28;i1097<49;i1097++) {
            buf[1097] = (byte) i1097;
            if (sha1_32(buf) == -1321737589) {
                break;
            }
        }
        // Thirty candidates, -17..12.
        for (int i1098=-17;i1098<13;i1098++) {
            buf[1098] = (byte) i1098;
            if (sha1_32(buf) == 1481465740) {
                break;
            }
        }
        for (int i1099=-34;i1099<-18;i1099++) {
            buf[1099] = (byte) i1099;
            if (sha1_32(buf) == 1870882146) {
                break;
            }
        }
        for (int i1100=102;i1100<119;i1100++) {
            buf[1100] = (byte) i1100;
            if (sha1_32(buf) == -1952698418) {
                break;
            }
        }
        for (int i1101=-112;i1101<-90;i1101++) {
            buf[1101] = (byte) i1101;
            if (sha1_32(buf) == -372064640) {
                break;
            }
        }
        // Eighteen candidates, -94..-77.
        for (int i1102=-94;i1102<-76;i1102++) {
            buf[1102] = (byte) i1102;
            if (sha1_32(buf) == 1623106463) {
                break;
            }
        }
        for (int i1103=-49;i1103<-35;i1103++) {
            buf[1103] = (byte) i1103;
            if (sha1_32(buf) == -1700446400) {
                break;
            }
        }
        for (int i1104=-20;i1104<-12;i1104++) {
            buf[1104] = (byte) i1104;
            if (sha1_32(buf) == -1502862587) {
                break;
            }
        }
        for (int i1105=-29;i1105<-18;i1105++) {
            buf[1105] = (byte) i1105;
            if (sha1_32(buf) == -851892104) {
                break;
            }
        }
        // Twenty candidates, 70..89.
        for (int i1106=70;i1106<90;i1106++) {
            buf[1106] = (byte) i1106;
            if (sha1_32(buf) == 1008582836) {
                break;
            }
        }
        // Nine candidates, -29..-21. The target -10115114 is between -16777216 and 0, which
        // requires a digest starting with 0xff.
        for (int i1107=-29;i1107<-20;i1107++) {
            buf[1107] = (byte) i1107;
            if (sha1_32(buf) == -10115114) {
                break;
            }
        }
        for (int i1108=101;i1108<110;i1108++) {
            buf[1108] = (byte) i1108;
            if (sha1_32(buf) == -1384368222) {
                break;
            }
        }
        for (int i1109=-84;i1109<-78;i1109++) {
            buf[1109] = (byte) i1109;
            if (sha1_32(buf) == 1952861236) {
                break;
            }
        }
        // 21 candidates, -3..17.
        for (int i1110=-3;i1110<18;i1110++) {
            buf[1110] = (byte) i1110;
            if (sha1_32(buf) == 1935687998) {
                break;
            }
        }
        for (int i1111=61;i1111<69;i1111++) {
            buf[1111] = (byte) i1111;
            if (sha1_32(buf) == -1006354730) {
                break;
            }
        }
        for (int i1112=42;i1112<55;i1112++) {
            buf[1112] = (byte) i1112;
            if (sha1_32(buf) == -332239260) {
                break;
            }
        }
        for (int i1113=-94;i1113<-79;i1113++) {
            buf[1113] = (byte) i1113;
            if (sha1_32(buf) == 823442376) {
                break;
            }
        }
        // Eighteen candidates, -52..-35.
        for (int i1114=-52;i1114<-34;i1114++) {
            buf[1114] = (byte) i1114;
            if (sha1_32(buf) == 947036625) {
                break;
            }
        }
        for (int i1115=60;i1115<74;i1115++) {
            buf[1115] = (byte) i1115;
            if (sha1_32(buf) == 1412538234) {
                break;
            }
        }
        for (int i1116=-86;i1116<-62;i1116++) {
            buf[1116] = (byte) i1116;
            if (sha1_32(buf) == -78367212) {
                break;
            }
        }
        for (int i1117=-50;i1117<-31;i1117++) {
            buf[1117] = (byte) i1117;
            if (sha1_32(buf) == -809825469) {
                break;
            }
        }
        // 26 candidates, 27..52.
        for (int i1118=27;i1118<53;i1118++) {
            buf[1118] = (byte) i1118;
            if (sha1_32(buf) == 350745278) {
                break;
            }
        }
        for (int i1119=79;i1119<96;i1119++) {
            buf[1119] = (byte) i1119;
            if (sha1_32(buf) == -345622182) {
                break;
            }
        }
        for (int i1120=-35;i1120<-23;i1120++) {
            buf[1120] = (byte) i1120;
            if (sha1_32(buf) == 857842853) {
                break;
            }
        }
        for (int i1121=78;i1121<97;i1121++) {
            buf[1121] = (byte) i1121;
            if (sha1_32(buf) == 1777310174) {
                break;
            }
        }
        // Fourteen candidates, -15..-2.
        for (int i1122=-15;i1122<-1;i1122++) {
            buf[1122] = (byte) i1122;
            if (sha1_32(buf) == 195344026) {
                break;
            }
        }
        for (int i1123=-63;i1123<-45;i1123++) {
            buf[1123] = (byte) i1123;
            if (sha1_32(buf) == -861274347) {
                break;
            }
        }
        for (int i1124=-99;i1124<-88;i1124++) {
            buf[1124] = (byte) i1124;
            if (sha1_32(buf) == 793827154) {
                break;
            }
        }
        for (int i1125=-111;i1125<-106;i1125++) {
            buf[1125] = (byte) i1125;
            if (sha1_32(buf) == -33163249) {
                break;
            }
        }
        // Eight candidates, -105..-98.
        for (int i1126=-105;i1126<-97;i1126++) {
            buf[1126] = (byte) i1126;
            if (sha1_32(buf) == 952130140) {
                break;
            }
        }
        for (int i1127=-21;i1127<5;i1127++) {
            buf[1127] = (byte) i1127;
            if (sha1_32(buf) == -1503038262) {
                break;
            }
        }
        for (int i1128=-83;i1128<-61;i1128++) {
            buf[1128] = (byte) i1128;
            if (sha1_32(buf) == -857249353) {
                break;
            }
        }
        for (int i1129=-128;i1129<-114;i1129++) {
            buf[1129] = (byte) i1129;
            if (sha1_32(buf) == 1207944629) {
                break;
            }
        }
        // Twenty candidates, -89..-70.
        for (int i1130=-89;i1130<-69;i1130++) {
            buf[1130] = (byte) i1130;
            if (sha1_32(buf) == 1797564176) {
                break;
            }
        }
        for (int i1131=2;i1131<16;i1131++) {
            buf[1131] = (byte) i1131;
            if (sha1_32(buf) == 1425540910) {
                break;
            }
        }
        for (int i1132=-74;i1132<-65;i1132++) {
            buf[1132] = (byte) i1132;
            if (sha1_32(buf) == -874853925) {
                break;
            }
        }
        for (int i1133=-59;i1133<-51;i1133++) {
            buf[1133] = (byte) i1133;
            if (sha1_32(buf) == 2040602897) {
                break;
            }
        }
        // Nine candidates, 118..126.
        for (int i1134=118;i1134<127;i1134++) {
            buf[1134] = (byte) i1134;
            if (sha1_32(buf) == -1806184954) {
                break;
            }
        }
        for (int i1135=-42;i1135<-15;i1135++) {
            buf[1135] = (byte) i1135;
            if (sha1_32(buf) == -1830266674) {
                break;
            }
        }
        // 29 candidates, 39..67.
        for (int i1136=39;i1136<68;i1136++) {
            buf[1136] = (byte) i1136;
            if (sha1_32(buf) == 236929709) {
                break;
            }
        }
        for (int i1137=117;i1137<128;i1137++) {
            buf[1137] = (byte) i1137;
            if (sha1_32(buf) == -1248543139) {
                break;
            }
        }
        // Fifteen candidates, -128..-114.
        for (int i1138=-128;i1138<-113;i1138++) {
            buf[1138] = (byte) i1138;
            if (sha1_32(buf) == -1700324342) {
                break;
            }
        }
        // Thirteen candidates, -128..-116.
        for (int i1139=-128;i1139<-115;i1139++) {
            buf[1139] = (byte) i1139;
            if (sha1_32(buf) == 823822987) {
                break;
            }
        }
        // Thirty-one candidates, -30..0, with zero last. A miss therefore leaves buf[1140] at 0.
        for (int i1140=-30;i1140<1;i1140++) {
            buf[1140] = (byte) i1140;
            if (sha1_32(buf) == -144915845) {
                break;
            }
        }
        for (int i1141=-110;i1141<-99;i1141++) {
            buf[1141] = (byte) i1141;
            if (sha1_32(buf) == 960137811) {
                break;
            }
        }
        for (int i1142=89;i1142<103;i1142++) {
            buf[1142] = (byte) i1142;
            if (sha1_32(buf) == 407937468) {
                break;
            }
        }
        for (int i1143=-88;i1143<-65;i1143++) {
            buf[1143] = (byte) i1143;
            if (sha1_32(buf) == 811149807) {
                break;
            }
        }
        // Four candidates, 53..56.
        for (int i1144=53;i1144<57;i1144++) {
            buf[1144] = (byte) i1144;
            if (sha1_32(buf) == 1930652075) {
                break;
            }
        }
        for (int i1145=25;i1145<40;i1145++) {
            buf[1145] = (byte) i1145;
            if (sha1_32(buf) == -2127754954) {
                break;
            }
        }
        // Fifteen candidates, 113..127.
        for (int i1146=113;i1146<128;i1146++) {
            buf[1146] = (byte) i1146;
            if (sha1_32(buf) == -776667596) {
                break;
            }
        }
        for (int i1147=-83;i1147<-63;i1147++) {
            buf[1147] = (byte) i1147;
            if (sha1_32(buf) == -1737295072) {
                break;
            }
        }
        // 26 candidates, -6..19.
        for (int i1148=-6;i1148<20;i1148++) {
            buf[1148] = (byte) i1148;
            if (sha1_32(buf) == -488486363) {
                break;
            }
        }
        for (int i1149=-43;i1149<-35;i1149++) {
            buf[1149] = (byte) i1149;
            if (sha1_32(buf) == -1054190449) {
                break;
            }
        }
        // Twelve candidates, -128..-117.
        for (int i1150=-128;i1150<-116;i1150++) {
            buf[1150] = (byte) i1150;
            if (sha1_32(buf) == -1599852561) {
                break;
            }
        }
        // The last position, 1151, with fourteen candidates, -45..-32. Only here does a check hash
        // a buffer with no zero tail left over from unwritten positions.
        for (int i1151=-45;i1151<-31;i1151++) {
            // After this assignment every index from 0 to 1151 has been written at least once by
            // its loop.
            buf[1151] = (byte) i1151;
            // 2105784082 is the final target. A caller can check the finished array by comparing
            // sha1_32 of it with this value, since nothing in A() does so.
            if (sha1_32(buf) == 2105784082) {
                break;
            }
        }

        // Returns the array without checking whether any loop failed to match. A miss anywhere
        // shows up only as differing bytes, never as an exception or a null.
        return buf;
        }
    }
