package v4;

/**
 * One government scheme of the schemes grid: its id, title and image address.
 */
public class SchemeItem {
    private final String id, title, imageUrl;

    public SchemeItem(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
