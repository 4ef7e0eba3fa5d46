/*
 * Fixed two-entry table of ItemType values taken from ItemTypes.
 */
package app.parcel;

final class ItemTable {

    static final ItemType[] items = new ItemType[]{ItemTypes.first, ItemTypes.second};
}
