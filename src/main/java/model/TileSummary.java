package model;

/**
 * A company that stored tiles name, with the id of one of its tiles.
 */
public class TileSummary {

    private final int id;
    private final String companyName;

    public TileSummary(int id, String companyName) {
        this.id = id;
        this.companyName = companyName;
    }

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }
}
