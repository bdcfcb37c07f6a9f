// Stand-in for XPopup's interfaces.OnSelectListener: a list popup's chosen row.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
