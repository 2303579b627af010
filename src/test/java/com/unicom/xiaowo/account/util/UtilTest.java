/*
 * Checks the utility classes under Robolectric against one shared application context. Sm3Hasher
 * is compared with fixed SM3 digests and with Bouncy Castle's own SM3, and ResourceIds with
 * framework resource ids. PrivateIpCollector's query string is tested through a subclass that
 * feeds it fixed addresses, ToastHelper through the shadow toast and UniLog through the shadow
 * log.
 */
package com.unicom.xiaowo.account.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each public call of the utility classes in the build. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void sm3HexGivesTheStandardVectors() {
        // The 3-byte "abc" fits in one 512-bit block with its padding, but "abcd" repeated 16
        // times is exactly 64 bytes, so the padding spills into a second block and both block
        // paths are checked.
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", Sm3Hasher.sm3Hex("abc"));
        assertEquals("debe9ff92275b8a138604889c18e5a4d6fdb70e5387e5765293dcba39c0c5732",
                Sm3Hasher.sm3Hex("abcd".repeat(16)));
    }

    @Test
    public void sm3HexHashesUtf8Bytes() {
        // "麻将" is 2 characters but 6 UTF-8 bytes; Bouncy Castle digests those bytes and
        // hex-encodes the 32-byte result as 64 lowercase characters, so Sm3Hasher must hash UTF-8
        // and print the same hex.
        byte[] utf8 = "麻将".getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(utf8, 0, utf8.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        assertEquals(Hex.toHexString(out), Sm3Hasher.sm3Hex("麻将"));
    }

    @Test
    public void resourceIdsLookUpByNameInTheContextsPackage() {
        // Reporting "android" as the package makes a by-name lookup in the context's package
        // resolve to framework resources, whose ids are fixed in android.R and can be compared
        // directly.
        Context framework = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "android";
            }
        };
        assertEquals(android.R.drawable.ic_dialog_info, ResourceIds.getDrawableRes(framework, "ic_dialog_info"));
        assertEquals(android.R.layout.simple_list_item_1, ResourceIds.getLayoutRes(framework, "simple_list_item_1"));
        assertEquals(android.R.id.text1, ResourceIds.getIdRes(framework, "text1"));
        assertEquals(android.R.anim.fade_in, ResourceIds.getAnimRes(framework, "fade_in"));
    }

    @Test
    public void resourceIdsThrowForUnknownNames() {
        // No drawable, layout, id or anim named app_name is expected in the app's package, so each
        // of the four getters must throw rather than hand back an id.
        assertThrows(Resources.NotFoundException.class, () -> ResourceIds.getDrawableRes(app, "app_name"));
        assertThrows(Resources.NotFoundException.class, () -> ResourceIds.getLayoutRes(app, "app_name"));
        assertThrows(Resources.NotFoundException.class, () -> ResourceIds.getIdRes(app, "app_name"));
        assertThrows(Resources.NotFoundException.class, () -> ResourceIds.getAnimRes(app, "app_name"));
    }

    /**
     * Overrides only the cellular scan, copying fixed lists into the output sets, so
     * getPrivateIp's joining and trimming run without real network interfaces.
     */
    private static PrivateIpCollector collector(List<String> ipv4, List<String> ipv6) {
        return new PrivateIpCollector() {
            @Override
            public void getCellularPrivateIp(Context context, Set<String> ipv4Out, Set<String> ipv6Out) {
                ipv4Out.addAll(ipv4);
                ipv6Out.addAll(ipv6);
            }
        };
    }

    @Test
    public void privateIpJoinsAtMostFiveOfEachFamily() {
        // Six IPv4 addresses go in but only five come out joined by '-', and the pattern accepts
        // any five of them in any order; the IPv6 scope suffix "%rmnet0" is dropped, leaving
        // fe80::1.
        String query = collector(List.of("10.0.0.1", "10.0.0.2", "10.0.0.3", "10.0.0.4", "10.0.0.5", "10.0.0.6"),
                List.of("fe80::1%rmnet0")).getPrivateIp(app);
        assertTrue(query, query.matches("&private_ip=(10\\.0\\.0\\.[1-6]-){4}10\\.0\\.0\\.[1-6]&private_ip_v6=fe80::1"));
    }

    @Test
    public void privateIpIsEmptyWithoutAddressesOrOnFailure() {
        assertEquals("", collector(List.of(), List.of()).getPrivateIp(app));
        PrivateIpCollector failing = new PrivateIpCollector() {
            @Override
            public void getCellularPrivateIp(Context context, Set<String> ipv4Out, Set<String> ipv6Out) {
                // A scan that throws, here for a missing permission, must also yield the empty
                // string instead of propagating.
                throw new SecurityException("no network state permission");
            }
        };
        assertEquals("", failing.getPrivateIp(app));
    }

    @Test
    public void toastShowsTheMessage() {
        new ToastHelper(app, "登录成功").run();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logErrorPrefixesTheVersion() {
        // A null message is still logged, as "5.2.7 null", at error level under the "uniaccount"
        // tag.
        UniLog.logError("timeout");
        UniLog.logError(null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("uniaccount");
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("5.2.7 timeout", logs.get(0).msg);
        assertEquals("5.2.7 null", logs.get(1).msg);
    }
}
