package com.jetbrains.ids;

import app.table.KeyTableSet;

import com.intellij.ide.a.z;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ProductUuids {
  public static UUID uuid0;
  public static UUID uuid2;
  public static UUID uuid10;
  public static UUID uuid4;
  public static UUID uuid8;
  public static UUID uuid5;
  public static UUID uuid6;
  public static UUID uuid1;
  public static UUID uuid13;
  public static UUID uuid7;
  public static UUID uuid3;
  public static UUID uuid11;
  public static UUID uuid9;
  public static UUID uuid12;
  private static z[] entries;

  static {
    try {
      long key = KeyTableSet.of(667216775887553517L, -8855629470610823377L, null).mix(210576826528909L) ^ 0x4d735ab4b50cL;
      setEntries((z[])null);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      // Split the derived 64-bit key into its eight bytes, most significant first
      byte[] keyBytes = new byte[8];
      keyBytes[0] = (byte)((int)(key >>> 56));

      for(int i = 1; i < 8; ++i) {
        keyBytes[i] = (byte)((int)(key << i * 8 >>> 56));
      }

      cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
      int count = 0;
      String[] decoded = new String[14];
      // Each encrypted chunk is followed by a char holding the length of the next chunk
      char chunkLength = '(';
      int offset = -1;
      String data;
      int dataLength = (data = "").length();

      while (true) {
         decoded[count++] = decodeUtf8(cipher.doFinal(data.substring(++offset, offset + chunkLength).getBytes("ISO-8859-1"))).intern();
         if ((offset += chunkLength) >= dataLength) {
            break;
         }
         chunkLength = data.charAt(offset);
      }

      chunkLength = '(';
      offset = -1;
      dataLength = (data = "").length();

      while (true) {
         decoded[count++] = decodeUtf8(cipher.doFinal(data.substring(++offset, offset + chunkLength).getBytes("ISO-8859-1"))).intern();
         if ((offset += chunkLength) >= dataLength) {
            break;
         }
         chunkLength = data.charAt(offset);
      }

      String[] table = decoded;
      uuid0 = UUID.fromString(table[0]);
      uuid2 = UUID.fromString(table[2]);
      uuid10 = UUID.fromString(table[10]);
      uuid4 = UUID.fromString(table[4]);
      uuid8 = UUID.fromString(table[8]);
      uuid5 = UUID.fromString(table[5]);
      uuid6 = UUID.fromString(table[6]);
      uuid1 = UUID.fromString(table[1]);
      uuid13 = UUID.fromString(table[13]);
      uuid7 = UUID.fromString(table[7]);
      uuid3 = UUID.fromString(table[3]);
      uuid11 = UUID.fromString(table[11]);
      uuid9 = UUID.fromString(table[9]);
      uuid12 = UUID.fromString(table[12]);
   } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
   }
  }

  private static String decodeUtf8(byte[] bytes) {
    int length;
    char[] chars = new char[length = bytes.length];
    int count = 0;

    for(int index = 0; index < length; ++index) {
      int lead;
      if ((lead = 255 & bytes[index]) < 192) {
        chars[count++] = (char)lead;
      } else if (lead < 224) {
        char twoByte = (char)((char)(lead & 31) << 6);
        ++index;
        twoByte = (char)(twoByte | (char)(bytes[index] & 63));
        chars[count++] = twoByte;
      } else if (index < length - 2) {
        char threeByte = (char)((char)(lead & 15) << 12);
        ++index;
        threeByte = (char)(threeByte | (char)(bytes[index] & 63) << 6);
        ++index;
        threeByte = (char)(threeByte | (char)(bytes[index] & 63));
        chars[count++] = threeByte;
      }
    }

    return new String(chars, 0, count);
  }

  public static void setEntries(z[] newEntries) {
    entries = newEntries;
  }

  public static z[] getEntries() {
    return entries;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
