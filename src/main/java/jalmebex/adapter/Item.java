/*
 * Holds one row of a tone list: its type, its shown name, its file name, and child rows.
 */
package jalmebex.adapter;

import java.util.List;

public class Item {
    /** 0 for a tone's row, 1 for its child. */
    public int type;
    public String showName;
    public String fileName;
    public List<Item> invisibleChildren;

    public Item(int type, String showName, String fileName) {
        this.type = type;
        this.showName = showName;
        this.fileName = fileName;
    }
}
