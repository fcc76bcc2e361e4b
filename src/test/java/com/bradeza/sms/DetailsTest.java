/*
 * Checks persistence across simulated new processes. restart tears the activity down fully, and
 * Screens.start resets main's statics, so any values seen afterwards must come from storage. The
 * second test drives keyvaluestore directly in the app's files directory.
 */
package com.bradeza.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import b4a.example3.keyvaluestore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.AEADBadTagException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private static ActivityController<main> restart(ActivityController<main> controller) throws Exception {
        // Pause, stop and destroy run in full before the next start, so the old instance's
        // lifecycle handlers have run.
        controller.pause().stop().destroy();
        return Screens.start();
    }

    @Test
    public void detailsAndSettingsComeBackInANewProcess() throws Exception {
        ActivityController<main> controller = Screens.start();
        main m = controller.get();
        // Both boxes start checked on a first run.
        assertTrue(m._cksave.getChecked() && m._cknotifications.getChecked());
        m._txtname.setText("Doe John");
        m._txthome.setText("Main St 1");
        m._cknotifications.setChecked(false);
        controller = restart(controller);
        m = controller.get();
        assertEquals("Doe John", m._txtname.getText());
        assertEquals("Main St 1", m._txthome.getText());
        assertFalse(m._cknotifications.getChecked());
        // without cksave nothing new is written, and the stored details are no longer shown
        m._cksave.setChecked(false);
        m._txtname.setText("Roe Jane");
        m = restart(controller).get();
        assertEquals("", m._txtname.getText());
        assertFalse(m._cksave.getChecked());
        // The earlier name can still be read with the same password, so unchecking cksave left the
        // stored value as it was.
        assertEquals("Doe John", main._keyvalues._getencrypted("name", "13033"));
    }

    @Test
    public void storeKeepsEncryptedValuesBehindThePassword() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getFilesDir().toString();
        keyvaluestore store = new keyvaluestore();
        store._initialize(null, dir, "rules");
        // Before any put, a missing key gives null.
        assertNull(store._getencrypted("name", "13033"));
        store._putencrypted("name", "Doe John", "13033");
        // Decoding the raw bytes as ISO-8859-1 maps each byte to one char, so a plain copy of the
        // name in the file would be found.
        assertFalse(new String(Files.readAllBytes(new File(dir, "rules").toPath()), StandardCharsets.ISO_8859_1).contains("Doe John"));
        keyvaluestore reopened = new keyvaluestore();
        reopened._initialize(null, dir, "rules");
        assertEquals("Doe John", reopened._getencrypted("name", "13033"));
        try {
            // A wrong password fails the cipher's authentication tag check instead of returning
            // wrong text.
            reopened._getencrypted("name", "13032");
            fail("a wrong password must not give text");
        } catch (AEADBadTagException expected) {
        }
    }
}
