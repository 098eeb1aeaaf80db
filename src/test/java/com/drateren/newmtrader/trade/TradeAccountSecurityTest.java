/*
 * Drives one end-to-end security scenario on live account 80002 and adds a raw second terminal
 * that logs into the same account from outside the app. The test walks the app through the
 * security-question check, confirms the login, and then uses Terminal to log the account in
 * elsewhere so the app must show its other-terminal notice and log out. It then logs in again to
 * take the SMS-code path and checks the funds detail. Global.isLogin is the shared state asserted
 * at each turn: false while a check is pending or after the kick, and true once a check passes.
 * Terminal must finish its key exchange in the constructor before request is called.
 */
package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.dalverix.android.common.base.Global;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.module.accounttab.AccountMoneyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.trade.TradeStandIn;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The new-device check by security question and, on the next login from the device not
 * remembered, by SMS code; the notice when the same account logs in on another terminal; the
 * funds by currency; on the live account 80002 whose logins from a new device are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAccountSecurityTest extends AppTestBase {

    @Test
    public void newDeviceCheckFundsByCurrencyAndKickedByAnotherTerminal() throws Exception {
        // Clears trade feeds and login flags left by earlier tests, launches the app and waits for
        // reference data before the trade tab is touched.
        TradeSteps.toMainScreen(host);
        Application app = RuntimeEnvironment.getApplication();
        String confirm = app.getString(R.string.dialog_button_confirm);
        // The Live/Demo tab is not tapped, so the username and password go into whichever login
        // tab the trade page opens on.
        host.tap("rb_trad");
        host.waitMs(1000);
        host.type("et_username", "80002");
        host.type("et_password", "trade456");
        host.tap("btn_login");

        // the login from this new device is held for the security question first.
        assertTrue(TradeSteps.until(host, 8000, () -> host.find("sp_qa") != null
                && ((Spinner) host.find("sp_qa")).getCount() > 1));
        // Holding for the question means the login is not yet complete, so the global login flag
        // must still be false.
        assertFalse(Global.isLogin);
        host.tap("sp_qa");
        host.tap("What was the name of your first pet?"); // the account's question
        host.type("et_context", "Rex");
        // The box must start ticked, since one tap leaves it unticked; a ticked box here would let
        // the second login skip the SMS check.
        host.tap("cb_remember"); // this device is not to be remembered
        assertFalse(((CompoundButton) host.find("cb_remember")).isChecked());
        // each field under its title, the box beside its words, both buttons on the window
        String check = host.show();
        assertTrue(check, check.contains("\"" + app.getString(R.string.trade_new_device_title) + "\"")
                && TradeSteps.follows(check, "tv_py_sq", "\"What was the name of your first pet?\"")
                && TradeSteps.follows(check, "\"" + app.getString(R.string.trade_security_answer) + "\"", "et_context")
                && TradeSteps.follows(check, "cb_remember", "\"" + app.getString(R.string.trade_remember_device) + "\"")
                && TradeSteps.follows(check, "\"" + app.getString(R.string.dialog_button_cancel) + "\"", "\"" + confirm + "\""));
        // Confirm is tapped by its button text, so it finds the same word that the layout check
        // above found after Cancel.
        host.tap(confirm);
        // The account number appearing in tv_account_type marks a completed login, which the flag
        // on the next line confirms.
        assertTrue(TradeSteps.until(host, 8000, () -> "80002".equals(TradeSteps.text(host, "tv_account_type"))));
        // After the login completes, the test waits for both the dialog and its loading view to
        // disappear before moving on.
        assertTrue(Global.isLogin);
        // the check is closed, its wait for the answer too (else it would log out when it runs out)
        assertTrue(host.show(), TradeSteps.until(host, 5000, () -> host.find("sp_qa") == null && host.find("dialog_load_view") == null));

        // the same account logs in on another device (which passes the check too); this
        // terminal is logged out and says why.
        String notice = app.getString(R.string.base_trade_login_other_terminal);
        // try-with-resources closes the second terminal's socket once the notice is seen, whether
        // or not the assertions inside pass.
        try (Terminal other = new Terminal(standIns.address("FutureTrade"))) {
            // The second login sends the same account and password with a different device
            // identity and name, so the server treats it as another new device.
            String login = other.request("LOGIN001@@@@@@@@&80002@trade456@02:00:00:00:00:02@other-phone@0", "LOGIN001");
            // The second '@' field of a reply is its error code, and 00000 is success.
            assertTrue(login, login.startsWith("LOGIN001@00000@"));
            // The second terminal answers the same security question with the same answer ("Rex")
            // that this device gave.
            String verified = other.request("SafeVerify@@@@@@@@&80002@trade456@1@2@Rex@@@0", "SafeVerify");
            assertTrue(verified, verified.startsWith("SafeVerify@00000@"));
            // The notice is looked up by its text, so the wait ends as soon as a view showing that
            // string exists.
            assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find(notice) != null));
        }
        // Being kicked off clears the login flag before the notice is dismissed.
        assertFalse(Global.isLogin);
        // The notice is dismissed by tapping its acknowledge button text.
        host.tap(app.getString(R.string.notice_know));

        // logging in again, this device was not remembered, so it is checked again; this time
        // by a code sent to the account's mobile.
        host.type("et_username", "80002");
        host.type("et_password", "trade456");
        host.tap("btn_login");
        // bt_sms appearing shows that the new-device check came back, because cb_remember was left
        // unticked.
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find("bt_sms") != null));
        host.tap(app.getString(R.string.trade_sms_check));
        // Choosing the SMS method swaps the question spinner for the code field, so both presence
        // and absence are checked.
        assertTrue(host.show(), host.find("et_verify_code") != null && host.find("sp_qa") == null);
        // Only the masked form of the account's mobile number is shown; the full number is used
        // below to read the code the server sent.
        assertEquals("138****0002", TradeSteps.text(host, "et_phone"));
        host.tap(app.getString(R.string.trade_send_code));
        // The send button turns disabled as soon as it is tapped, before the send result arrives.
        assertFalse(host.find("bt_sendSMS").isEnabled()); // counting down until it may send again
        // The wait needs both the server to have sent a code to the number and the app's success
        // toast.
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> TradeStandIn.smsSentTo("13800000002") != null
                && AppHost.toastHolds(app.getString(R.string.verification_code_success))));
        // The code the server sent, read back from TradeStandIn, is kept and used for the correct
        // attempt below.
        String code = TradeStandIn.smsSentTo("13800000002");

        // A wrong code is refused with the server's reason, and the check stays.
        host.type("et_verify_code", code.equals("000000") ? "111111" : "000000");
        // The wrong code above is chosen so it can never equal the real one: 000000, or 111111
        // when the real code is 000000.
        host.tap(confirm);
        // errorcode_60002 is the message the app shows for the server's error code, so the toast
        // proves the server's reason reached the screen.
        String wrong = app.getString(R.string.errorcode_60002);
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> AppHost.toastHolds(wrong)));
        assertFalse(Global.isLogin);
        assertTrue(host.show(), host.find("et_verify_code") != null);

        // The same dialog is reused for the retry, so the real code goes into the field that still
        // holds the wrong one.
        host.type("et_verify_code", code);
        host.tap(confirm);
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> "80002".equals(TradeSteps.text(host, "tv_account_type"))));
        assertTrue(Global.isLogin);
        // The check dialog must be gone after success, not just hidden behind the main screen.
        assertTrue(host.show(), host.find("bt_sms") == null);

        // the funds detail has a column for each of the account's currencies.
        assertTrue(host.show(), host.show().contains("\"" + app.getString(R.string.orderpage_deal_mingxi) + "\""));
        // The detail row's label is checked first, so this tap lands on a view that is already
        // showing.
        host.tap("tv_detail");
        assertTrue(TradeSteps.until(host, 5000, () -> host.top() instanceof AccountMoneyDetailActivity));
        // The result is assigned before asserting so that the failure message is a fresh dump
        // taken after the wait.
        boolean columns = TradeSteps.until(host, 5000, () -> host.show().contains("\"USD\"") && host.show().contains("\"HKD\""));
        assertTrue(host.show(), columns);
        // Backing out leaves the funds detail screen.
        host.back();
    }

    /**
     * A second terminal over a plain socket, speaking the trade server's session protocol
     * (com.drateren.core.net.TradingClient): frames of an 8-byte header (body length, big-endian,
     * then zeros); a plain REQ_PUBLIC_KEY answered with the RSA key; SEND_KEY with the AES key and
     * IV, RSA-encrypted and wrapped as "{len=(N)...}"; then AES/CBC both ways, Base64 text.
     */
    private static final class Terminal implements Closeable {
        /**
         * One socket carries the whole session; the constructor's handshake and every request
         * share it in order.
         */
        private final Socket socket;
        /**
         * Buffered and wrapped for readFully, so a frame's header and body are read whole even
         * when they arrive in pieces.
         */
        private final DataInputStream in;
        private final OutputStream out;
        /**
         * A fixed 16-byte AES-128 key, so the session key sent in SEND_KEY is known without
         * generating one.
         */
        private final SecretKeySpec key = new SecretKeySpec("k2k2k2k2k2k2k2k2".getBytes(StandardCharsets.US_ASCII), "AES");
        /**
         * The same 16-byte IV starts every message in both directions, because aes() builds a
         * fresh cipher each time.
         */
        private final IvParameterSpec iv = new IvParameterSpec("v2v2v2v2v2v2v2v2".getBytes(StandardCharsets.US_ASCII));
        /**
         * Switches read from plain UTF-8 to Base64-then-AES; it is set before the SEND_KEY reply
         * is read, since that reply already comes encrypted.
         */
        private boolean keyed;

        /**
         * The handshake runs fully in the constructor, in the order the server needs: public-key
         * request, RSA-sealed SEND_KEY, then wait for its reply.
         */
        Terminal(String hostAndPort) throws IOException, GeneralSecurityException {
            // Expects "host:port" with a single colon; the part before it is the host and the part
            // after it is the port number.
            String[] address = hostAndPort.split(":");
            socket = new Socket(address[0], Integer.parseInt(address[1]));
            // An 8-second read timeout makes readFully throw SocketTimeoutException rather than
            // block forever when the server sends nothing.
            socket.setSoTimeout(8000);
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = socket.getOutputStream();
            // The only message sent in clear text; the server's reply carries the RSA key.
            write("REQ_PUBLIC_KEY@@@@@@@@&".getBytes(StandardCharsets.US_ASCII));
            // The limit -1 keeps empty fields between consecutive '@', so fields 5 and 6 stay at
            // those positions even when earlier fields are empty.
            String[] head = read().split("&", 2)[0].split("@", -1);
            // Both numbers arrive as decimal text, which BigInteger(String) parses directly.
            PublicKey rsa = KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(new BigInteger(head[5]), new BigInteger(head[6])));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsa);
            // The session key and IV each Base64-encode to 24 characters, so the text is 13 + 24 +
            // 1 + 24 + 3 = 65 bytes.
            byte[] plain = ("SEND_KEY@@@@@" + Base64.getEncoder().encodeToString(key.getEncoded()) + "@"
                    + Base64.getEncoder().encodeToString(iv.getIV()) + "@@&").getBytes(StandardCharsets.US_ASCII);
            ByteArrayOutputStream sealed = new ByteArrayOutputStream();
            // RSA with PKCS#1 v1.5 padding seals at most 117 bytes per block with a 1024-bit key
            // (128 - 11), so longer text is cut into 117-byte slices; the 65-byte text here needs
            // one pass.
            for (int offset = 0; offset < plain.length; offset += 117) {
                sealed.writeBytes(cipher.doFinal(plain, offset, Math.min(117, plain.length - offset)));
            }
            // The sealed blocks go out in the same {len=(N)...} Base64 wrapper that AES messages
            // use.
            write(wrap(sealed.toByteArray()));
            keyed = true;
            // A null text sends nothing and only waits for the server's SEND_KEY acknowledgement,
            // which confirms the session key was accepted.
            request(null, "SEND_KEY");
        }

        /** Sends text (unless null) and returns the first message of that code that comes back. */
        String request(String text, String code) throws IOException, GeneralSecurityException {
            // Each message is encrypted from the fixed IV on its own, not chained onto the
            // previous message.
            if (text != null) {
                write(wrap(aes(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8))));
            }
            // Replies with other codes, such as pushes, are read and dropped; if the wanted code
            // never comes, the socket timeout ends the loop with an exception.
            for (;;) {
                String reply = read();
                // Matching code + "@" stops a longer code that begins with the same letters from
                // being taken as the reply.
                if (reply.startsWith(code + "@")) {
                    return reply;
                }
            }
        }

        private Cipher aes(int mode) throws GeneralSecurityException {
            // A new cipher is built per call, so encryption and decryption never share chaining
            // state.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, iv);
            return cipher;
        }

        private static byte[] wrap(byte[] cipherText) {
            // The length in the wrapper is the Base64 character count, not the cipher byte count:
            // 32 cipher bytes become 44 characters, giving "{len=(44)...}".
            String payload = Base64.getEncoder().encodeToString(cipherText);
            return ("{len=(" + payload.length() + ")" + payload + "}").getBytes(StandardCharsets.US_ASCII);
        }

        /**
         * Puts the body length big-endian in bytes 0-3; bytes 4-7 stay zero from the new array,
         * matching the 8-byte header read() expects.
         */
        private void write(byte[] body) throws IOException {
            byte[] frame = new byte[8 + body.length];
            // For a 300-byte body (0x12C) the header starts 00 00 01 2C.
            frame[0] = (byte) (body.length >>> 24);
            frame[1] = (byte) (body.length >>> 16);
            frame[2] = (byte) (body.length >>> 8);
            frame[3] = (byte) body.length;
            System.arraycopy(body, 0, frame, 8, body.length);
            // The header and body go out in one write followed by a flush, so the server never
            // sees a header without its body.
            out.write(frame);
            out.flush();
        }

        private String read() throws IOException, GeneralSecurityException {
            byte[] head = new byte[8];
            in.readFully(head);
            // Each byte is masked with 0xff before shifting so that a byte of 0x80 or more adds
            // its value instead of sign-extending to a negative length.
            byte[] body = new byte[((head[0] & 0xff) << 24) | ((head[1] & 0xff) << 16) | ((head[2] & 0xff) << 8) | (head[3] & 0xff)];
            in.readFully(body);
            // The MIME decoder skips characters outside the Base64 alphabet, such as line breaks
            // in the server's text, which the basic decoder would reject.
            return keyed ? new String(aes(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(body)), StandardCharsets.UTF_8)
                    : new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public void close() throws IOException {
            // Closing the socket also closes its input and output streams.
            socket.close();
        }
    }
}
