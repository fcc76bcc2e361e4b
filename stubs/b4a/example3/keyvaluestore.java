// Stand-in for the KeyValueStore library: the values live in one file (a serialized map) that is read
// by _initialize and written on each put; encrypted values are AES-GCM with a key derived from the
// password (PBKDF2 with a random salt), so a wrong password fails.
package b4a.example3;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import anywheresoftware.b4a.BA;

/**
 * Values live in one serialized map file here, unlike KeyValueStore, which keeps them in an SQLite
 * database.
 */
public class keyvaluestore {
    private static final int SALT = 16, IV = 12;
    private java.io.File file;
    private HashMap<String, Object> values;

    @SuppressWarnings("unchecked")
    public String _initialize(BA ba, String dir, String fileName) throws Exception {
        file = new java.io.File(dir, fileName);
        values = new HashMap<String, Object>();
        if (file.exists())
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                values = (HashMap<String, Object>) in.readObject();
            }
        return "";
    }

    public String _put(String key, Object value) throws Exception {
        values.put(key, value);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
        }
        return "";
    }

    public Object _getdefault(String key, Object defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }

    // stores salt, iv and the encrypted text of the value
    public String _putencrypted(String key, Object value, String password) throws Exception {
        byte[] record = new byte[SALT + IV];
        new SecureRandom().nextBytes(record);
        // Only the value's text is encrypted, so it comes back as a String here, unlike
        // KeyValueStore, which serializes the object and returns its original type.
        byte[] data = cipher(Cipher.ENCRYPT_MODE, password, record).doFinal(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        record = Arrays.copyOf(record, SALT + IV + data.length);
        System.arraycopy(data, 0, record, SALT + IV, data.length);
        return _put(key, record);
    }

    public Object _getencrypted(String key, String password) throws Exception {
        byte[] record = (byte[]) values.get(key);
        if (record == null)
            return null;
        byte[] text = cipher(Cipher.DECRYPT_MODE, password, record).doFinal(record, SALT + IV, record.length - SALT - IV);
        return new String(text, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String password, byte[] record) throws Exception {
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password.toCharArray(), Arrays.copyOf(record, SALT), 10000, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, record, SALT, IV));
        return cipher;
    }
}
