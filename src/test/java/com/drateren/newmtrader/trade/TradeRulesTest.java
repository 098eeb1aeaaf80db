/*
 * Checks, without any server, the rules that the trade screens rely on. One test covers the RSA
 * step of the handshake, sealing in whole 128-byte blocks and refusing to run before a key is set.
 * One covers the AES framing, read both from the 8-byte server frame and from the {len=(N)...}
 * wrapper. It also checks that the decrypted text splits into NetInfo's fields. The last covers
 * picking the price-tick band for a given price. Each test builds its own input, but RSAUtils
 * keeps its key in static fields that the first test overwrites.
 */
package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.dalverix.android.common.business.encrypt.socketencrypt.RSAUtils;
import com.dalverix.android.common.business.encrypt.socketencrypt.SocketAESOperator;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.drateren.Utils;
import com.drateren.beans.NetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

/**
 * The rules the trade screens rest on: the international futures handshake (RSA key from the
 * REQ_PUBLIC_KEY reply, AES session), the framing the trade feed reads, the NetInfo envelope and
 * the price-tick bands of the order ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeRulesTest {

    @Test
    public void theSessionKeyIsSentUnderTheServersRsaKeyInWholeBlocks() throws Exception {
        // A fresh 1024-bit pair gives 128-byte blocks, and the test decrypts them itself with the
        // private half.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();

        // With the static modulus and exponent cleared, no key is held, and encrypting must throw
        // IllegalStateException rather than produce output.
        RSAUtils.PUBLIC_KEY_MODULUS = "";
        RSAUtils.PUBLIC_KEY_EXPONENT = "";
        try {
            RSAUtils.encryptByPublicKey("SEND_KEY");
            fail("no key received yet");
        } catch (IllegalStateException expected) {
            // the feed must wait for the REQ_PUBLIC_KEY reply
        }

        // the reply gives modulus and exponent as decimal text
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        // The key is passed as decimal text, the same form Terminal and the server's reply use.
        RSAUtils.PUBLIC_KEY_MODULUS = pub.getModulus().toString();
        RSAUtils.PUBLIC_KEY_EXPONENT = pub.getPublicExponent().toString();
        char[] longText = new char[300]; // over two 117-byte blocks
        Arrays.fill(longText, 'k');
        // The text is 13 + 300 + 7 = 320 bytes, so 117-byte slicing gives 117 + 117 + 86, which is
        // three RSA blocks.
        String text = "SEND_KEY@@@@@" + new String(longText) + "@iv@@@&";
        byte[] sent = RSAUtils.encryptByPublicKey(text);

        // encryptByPublicKey returns Base64 text as ASCII bytes, which is decoded back to the raw
        // cipher blocks.
        byte[] cipherText = Base64.getDecoder().decode(new String(sent, StandardCharsets.US_ASCII));
        assertEquals(0, cipherText.length % 128);
        // Three blocks of 128 bytes make 384, one per 117-byte slice.
        assertEquals(3 * 128, cipherText.length);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // Each 128-byte block is decrypted separately and the results joined, which only gives
        // back the text if the sender sealed whole, separate blocks.
        for (int i = 0; i < cipherText.length; i += 128) {
            plain.write(rsa.doFinal(cipherText, i, 128));
        }
        assertEquals(text, plain.toString("UTF-8"));
    }

    @Test
    public void anEncryptedFrameIsReadFromByteEightPlainOrWrapped() throws Exception {
        SocketAESOperator aes = SocketAESOperator.getInstance();
        // initData sets up the shared key and IV before encrypt or decrypt is used; the IV is
        // required to be 16 characters, one AES block.
        aes.initData();
        assertEquals(16, SocketAESOperator.ivParameter.length());
        // A sample order reply is used, with header fields before '&' and the order details after
        // it.
        String reply = "ORDER001@00000@@80001@80001USD@1@800010001@@&80001@80001USD@800010001@@@CME@ES2703@1@1@2@6264.75";
        // The encrypted body is Base64 text, so it can also be embedded as characters in the
        // wrapped form below.
        byte[] body = aes.encrypt(reply);

        // server frame: 4-byte big-endian body length, 4 zero bytes, body
        byte[] frame = new byte[8 + body.length];
        frame[0] = (byte) (body.length >>> 24);
        frame[1] = (byte) (body.length >>> 16);
        frame[2] = (byte) (body.length >>> 8);
        frame[3] = (byte) body.length;
        System.arraycopy(body, 0, frame, 8, body.length);
        // byteArrayToInt reads the big-endian length from the first four bytes of the frame,
        // ignoring the zero padding and the body.
        int len = Utils.byteArrayToInt(frame);
        assertEquals(body.length, len);
        // decrypt takes the buffer, the body offset and the body length, so here it skips the 8
        // header bytes.
        assertEquals(reply, aes.decrypt(frame, 8, len));

        // the client's own form, "{len=(N)...}", decrypts the same
        String wrapped = "{len=(" + body.length + ")" + new String(body, StandardCharsets.US_ASCII) + "}";
        byte[] w = wrapped.getBytes(StandardCharsets.US_ASCII);
        assertEquals(reply, aes.decrypt(w, 0, w.length));

        // and the text is a NetInfo: header fields before '&', the body after it
        NetInfo info = new NetInfo();
        // MyReadString splits on the first '&' and then splits the header on '@', keeping empty
        // fields in their positions.
        info.MyReadString(aes.decrypt(frame, 8, len));
        assertEquals("ORDER001", info.code);
        assertEquals("00000", info.errorCode);
        // localSystemCode is the sixth header field (index 5): ORDER001, 00000, empty, 80001,
        // 80001USD, 1.
        assertEquals("1", info.localSystemCode);
        // infoT is everything after the first '&', kept whole with its own '@' separators.
        assertEquals("80001@80001USD@800010001@@@CME@ES2703@1@1@2@6264.75", info.infoT);
    }

    @Test
    public void aPriceTakesTheTickOfTheBandItIsIn() {
        // The bands are listed in rising order of their lower bound: 0, 100 and 1000.
        ExcComUpperTick low = band("0", 0.01);
        ExcComUpperTick mid = band("100", 0.05);
        ExcComUpperTick high = band("1000", 0.5);
        List<ExcComUpperTick> bands = Arrays.asList(low, mid, high);

        // A price below the lowest bound (-5) still gets the lowest band rather than null.
        assertSame(low, UpperTickUtil.getExcComUpperTickByList(bands, -5));
        assertSame(low, UpperTickUtil.getExcComUpperTickByList(bands, 99.99));
        // A lower bound is inclusive: exactly 100 belongs to the 100 band, while 99.99 stays in
        // the 0 band.
        assertSame(mid, UpperTickUtil.getExcComUpperTickByList(bands, 100));
        // A price above the highest bound gets the last band, since the highest band has no upper
        // end.
        assertSame(high, UpperTickUtil.getExcComUpperTickByList(bands, 5000));
        // An empty list gives null rather than an exception, as does an empty tick code on the
        // next line.
        assertNull(UpperTickUtil.getExcComUpperTickByList(Arrays.<ExcComUpperTick>asList(), 5));
        assertNull(UpperTickUtil.getExcListByUpperTickCode(""));
    }

    /**
     * Builds a band from only the two fields the lookup reads: the lower price bound as text and
     * the tick size.
     */
    private static ExcComUpperTick band(String from, double tick) {
        ExcComUpperTick t = new ExcComUpperTick();
        t.setFPriceFrom(from);
        t.setFUpperTick(tick);
        return t;
    }
}
