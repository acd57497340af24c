/*
 * Carries one row of the songs table as five strings, the id and the favourite flag included. The
 * tests show favourite holding "0" or "1". The no-argument constructor leaves every field null, so
 * the id and the other values must then be set one by one.
 */
package jalmebex.sqLite;

public class Songs {
    private String id;
    private String name;
    private String category;
    private String favourite;
    private String showName;

    public Songs() {
    }

    /**
     * The id stays null here, as it is for a row not yet read back from the table.
     */
    public Songs(String name, String category, String favourite, String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    /**
     * showName has no setter, so only the four-argument constructor can give it a value.
     */
    public String getshowName() {
        return showName;
    }
}
