package reca.cra.niger.e_extension;

/**
 * A news item of the grid: its caption, the name of its drawable and the name of the string that
 * holds its HTML text.
 */
public class ItemObject {
    private String name;
    private String imageResource;
    private String content;

    public ItemObject(String name, String imageResource, String content) {
        this.name = name;
        this.imageResource = imageResource;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getImageResource() {
        return imageResource;
    }

    public String getContent() {
        return content;
    }
}
