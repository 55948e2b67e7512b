// Stand-in for SplitEditTextView (com.al.open): told the text of a SplitEditTextView on every
// change, and once more when every box is filled.
package com.al.open;

public interface OnInputListener {

    void onInputFinished(String content);

    void onInputChanged(String text);
}
