/* Stand-in for the QuadFlask colour picker's OnColorSelectedListener (see ColorPickerView). */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
