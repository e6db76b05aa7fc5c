/*
 * Plain data holder for one row of the tiles table, filled through its setters by
 * TileDatabase.getTiles. It is Serializable, so a whole Tile can travel as an Intent extra, as
 * TileAdapter does when a row is tapped. id mirrors the row's _id, and box holds the number of
 * boxes.
 */
package model;

import java.io.Serializable;

/**
 * A stored tile: model name, type, company and the number of boxes in stock.
 */
public class Tile implements Serializable {

    private int id;
    private String itemName;
    private String itemType;
    private String companyName;
    private int box;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getBox() {
        return box;
    }

    public void setBox(int box) {
        this.box = box;
    }
}
