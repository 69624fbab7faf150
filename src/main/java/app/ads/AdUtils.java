/*
 * Static helpers for ad logging, checks on EC key formats, shifted enum-number conversions,
 * dp-to-pixel sizing, slash paths, JSON arrays and runtime detection. The methods share no state.
 * The conversion methods and createNewKey catch every Throwable and pass it through
 * rethrowUnchecked, so checked GeneralSecurityException can leave methods that declare none.
 * createNewKey validates the curve, hash and point format before it takes the rb1 lock.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.widget.a0_2;

import com.google.android.gms.internal.ads.o8_2;

import g5.uc;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONException;

import v3.n_2;

import x3.r0_2;

import z4.dg1;
import z4.kf1;
import z4.l20;
import z4.rb1;
import z4.tf1;

/**
 * Helper methods for ads, key formats and paths.
 */
public class AdUtils {

  /**
   * Logs an ad load failure with its cause and reports it unless the error code is 3.
   *
   * @param prefix Logging prefix, used as the message for {@code cause}.
   */
  public static void logLoadError(int adError, Throwable cause, String prefix) {
    r0_2.h("Ad failed to load : " +  adError);

    r0_2.b(prefix, cause);
    // The code is logged before this early return, so code 3 still reaches the log but skips the
    // report below.
    if (adError == 3) {
      return;
    }

    n_2.B.g.e(cause, prefix);
  }

  /**
   * Checks an EC key format and creates a new key for its nested key template.
   * @param format EC key format
   */
  public static void createNewKey(kf1 format) {
    try {
      // curveTypeToNumber throws for an unknown curve before o8_2.m runs; for example, curve type
      // 4 becomes 1.
      o8_2.m(curveTypeToNumber(format.v().A()));
      // The returned name is discarded. The call is made so that an unsupported hash throws
      // NoSuchAlgorithmException here.
      hmacAlgorithmName(format.v().B());
      int ecPointFormat = format.C();
      // Only point format value 2 is rejected; all other values pass this check.
      if (ecPointFormat == 2) {
        throw new GeneralSecurityException("unknown EC point format");
      }
      dg1 ecies = format.w().v();
      // Holding the rb1.class lock keeps the manager lookup, the permission check and the key
      // creation together against other code that locks the same class.
      synchronized (rb1.class) {
        a0_2 keyManager = rb1.h(ecies.v()).a();
        ConcurrentMap<String, Boolean> newKeyAllowed = rb1.d;
        // A key type missing from the map gives null, and unboxing that null throws
        // NullPointerException, which the catch rethrows.
        if (!newKeyAllowed.get(ecies.v())) {
          throw new GeneralSecurityException(
                  "newKey-operation not permitted for key type " + ecies.v());
        }
        keyManager.l(ecies.w());
      }
    } catch (Throwable err) {
      throw rethrowUnchecked(err);
    }
  }

  /**
   * Logs one of two messages. For a request that is not a test request, it logs a hint that quotes
   * the string from l20.l inside a setTestDeviceIds call.
   */
  public static void logTestDeviceHint(Context sContext, boolean testAd) {
    String msg;
    if (testAd) {
      msg = "This request is sent from a test device.";
    } else {
      String androidId = l20.l(sContext);
      msg =
              "Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("
                      + "\""
                      + androidId
                      + "\""
                      + ")) to get test ads on this device.";
    }
    r0_2.h(msg);
  }

  /**
   * Subtracts 2 and maps the result: 3 gives 1, 4 gives 2 and 5 gives 3. A value of 1 throws
   * IllegalArgumentException. Any other value throws GeneralSecurityException with the shifted
   * number; for example, 7 reports 5.
   */
  public static int pointFormatToNumber(int pointFormat) {
    try {
      switch (pointFormat - 2) {
        case 1:
          return 1;
        case 2:
          return 2;
        case 3:
          return 3;
        default:
          if (pointFormat == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
          }
          throw new GeneralSecurityException("unknown point format: " + Integer.toString(pointFormat - 2));
      }
    } catch (Throwable err){
      throw rethrowUnchecked(err);
    }
  }

  public static int dpToPx(int dp) {
    // Uses the system display metrics rather than a Context. The cast truncates the result: 3 dp
    // at density 1.5 gives 4.5, which becomes 4.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
  }

  public static void hardAssert(boolean assertion, String message, Object... formatArgs) {
    if (!assertion) {
      // String.format runs only when the assertion fails.
      throw new AssertionError("hardAssert failed: " + String.format(message, formatArgs));
    }
  }

  /**
   * Only Integer and Long values are converted. Null, Short, Double and every other type give
   * null.
   */
  public static Long toLong(Object value) {
    if (value instanceof Integer) {
      return Long.valueOf((Integer) value);
    } else if (value instanceof Long) {
      return (Long) value;
    }
    return null;
  }

  /**
   * Creates a path component string from a list of child component strings, or "/" for an
   * empty list.
   */
  public static String joinPath(List<String> pathComponents) {
    // No leading slash is added. ["a","b"] gives "a/b", and ["a"] gives "a".
    if (pathComponents.isEmpty()) {
      return "/";
    }
    StringBuilder stringBuilder = new StringBuilder();
    boolean first = true;
    for (String component : pathComponents) {
      if (!first) {
        stringBuilder.append("/");
      }
      first = false;
      stringBuilder.append(component);
    }

    return stringBuilder.toString();
  }

  public static List<String> splitPath(String path) {
    List<String> result = new ArrayList<>();

    // The limit of -1 keeps trailing empty pieces, and the loop then drops them along with leading
    // and doubled ones. "/a//b/" gives [a, b]; "/" and "" give an empty list.
    String[] split = path.split("/", -1);
    for (int i = 0; i < split.length; i++) {
      if (!split[i].isEmpty()) {
        result.add(split[i]);
      }
    }
    return result;
  }

  public static List<String> jsonToList(JSONArray node) throws JSONException {
    List<String> result = new ArrayList<>();

    // A null or empty array gives a new empty list, never null.
    if (node == null || node.length() == 0) {
      return result;
    }

    for (int i = 0; i < node.length(); ++i) {
      result.add(node.getString(i));
    }
    return result;
  }

  public static boolean isAndroidRuntime() {
    boolean result = false;
    try {
      // A null loader means the bootstrap loader, and passing false skips static initialization.
      // The lookup succeeds where the boot classpath holds the Android framework. Elsewhere it
      // throws ClassNotFoundException and the result stays false.
      Class.forName("android.app.Application", /* initialize= */ false, null);
      result = true;
    } catch (Exception e) {
      // Ignore error
    }
    return result;
  }
  /**
   * Logs under the tag type with the exception text appended. Returns, rather than throws, a uc
   * built from the shorter message and err.
   */
  public static uc parseError(Exception err, String type, String errorText){
    String errMsg = err.getMessage();
    Log.e(type,  "Failed to parse " + type + " for string [" +
            errorText + "] with exception: " + errMsg);
    return new uc("Failed to parse " + type + " for string [" + errorText
            + "]", err);
  }
  /**
   * Subtracts 2 and maps: 3 HmacSha1, 4 HmacSha384, 5 HmacSha256, 6 HmacSha512, 7 HmacSha224. Any
   * other value throws a declared NoSuchAlgorithmException whose message carries tf1.a(hash).
   */
  public static String hmacAlgorithmName(int hash) throws NoSuchAlgorithmException {
    switch (hash - 2) {
      case 1:
        return "HmacSha1";
      case 2:
        return "HmacSha384";
      case 3:
        return "HmacSha256";
      case 4:
        return "HmacSha512";
      case 5:
        return "HmacSha224";
      default:
        throw new NoSuchAlgorithmException(
                "hash unsupported for HMAC: " + Integer.toString(tf1.a(hash)));
    }
  }
  /**
   * Case labels start at 2, so 4 gives 1, 5 gives 2 and 6 gives 3. A value of 1 throws
   * IllegalArgumentException. Other values throw GeneralSecurityException; for example, 3 reports
   * 1.
   */
  public static int curveTypeToNumber(int curveType) {
    try {
      switch (curveType - 2) {
        case 2:
          return 1;
        case 3:
          return 2;
        case 4:
          return 3;
        default:
          if (curveType == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
          } else {
            throw new GeneralSecurityException("unknown curve type: " + Integer.toString(curveType - 2));
          }
      }
    } catch(Throwable err){
      throw rethrowUnchecked(err);
    }
  }

  /** Rethrows any throwable, checked or not, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast is erased, so the original throwable is thrown unchanged. The method never returns.
    // The RuntimeException return type lets callers write throw rethrowUnchecked(err).
    throw (T) thrown;
  }

}
