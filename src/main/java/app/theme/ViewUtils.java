/*
 * Static helpers for views with shadow backgrounds. They pick a drawable backend by type, push a
 * new shadow size or the summed elevation of a view's ancestors into a ShadowDrawable's state, and
 * redraw only when the value changes. They also build a default shape and read a file as text.
 */
package app.theme;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.border.Border;

import app.render.DrawableBackend;

import app.shadow.ShadowBackendA;
import app.shadow.ShadowBackendB;
import app.shadow.ShadowDrawable;
import app.shadow.ShapeState;

public class ViewUtils {

  public static DrawableBackend createBackend(int type) {
    // Only type 1 selects ShadowBackendB; 0, negative numbers and any other value get
    // ShadowBackendA.
    if (type == 1) {
      return new ShadowBackendB();
    }
    return new ShadowBackendA();
  }

  public static void setShadowSize(View view, float size) {
    Drawable drawable = view.getBackground();
    if (drawable instanceof ShadowDrawable) {
      ShadowDrawable shadowDrawable = ((ShadowDrawable) drawable);
      ShadowDrawable.ShadowState state = shadowDrawable.shadowState;
      // Uses an exact float comparison, so updateShadow runs only on a real change. Backgrounds
      // that are not a ShadowDrawable are left alone.
      if (state.shadowSize != size) {
        state.shadowSize = size;
        shadowDrawable.updateShadow();
      }
    }
  }

  /**
   * Stores the summed elevation of all parents when the drawable's border is enabled.
   *
   * @param target target
   * @param drawable ShadowDrawable
   */
  public static void updateElevation(View target, ShadowDrawable drawable) {
    Border border = drawable.shadowState.border;
    boolean shadowEnable = border != null && border.enabled;
    if (shadowEnable) {
      float elevation = 0;
      ViewParent now = target.getParent();
      // Stops at the first ancestor that is not a View, or at null. For example, parents with
      // elevations 2 and 4 store 6. The target's own elevation is not counted.
      while (now instanceof View) {
        View parentView = (View) now;
        elevation += parentView.getElevation();
        now = now.getParent();
      }
      ShadowDrawable.ShadowState state = drawable.shadowState;
      if (state.elevation != elevation) {
        state.elevation = elevation;
        drawable.updateShadow();
      }
    }
  }

  public static ShapeState createDefaultShape() {
    return new ShapeState(0);
  }

  public static String readFileText(String fileset) {
    // A path that names a directory passes the exists check, but opening it throws an IOException,
    // so it also returns an empty string.
    File file = new File(fileset);
    // A missing or unreadable file gives an empty string instead of an exception.
    if (!file.exists()) {
      return "";
    }
    try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
      // available() is used as the file length. If fewer bytes arrive, readFully throws
      // EOFException and the catch returns an empty string. An empty file gives 0 and an empty
      // string.
      int available = stream.available();
      byte[] data = new byte[available];
      stream.readFully(data);
      // Decodes the bytes with the platform's default charset.
      return new String(data, 0, available);
    } catch (IOException e) {
      e.printStackTrace();
      return "";
    }
  }
}
