/* Stand-in for the QuadFlask colour picker's OnColorChangedListener (see ColorPickerView). */
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
