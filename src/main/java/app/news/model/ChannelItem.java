/*
 * Plain holder for one channel entry, with public fields and accessors.
 */
package app.news.model;

public class ChannelItem {

    public int channelId;
    public String title;
    public int count;
    public boolean selected;

    /**
     * Sets only the id; title stays null, count 0 and selected false.
     */
    public ChannelItem(int channelId) {
        this.channelId = channelId;
    }


    /**
     * Leaves channelId at its default of 0.
     */
    public ChannelItem(String title, int count, boolean selected) {
        this.title = title;
        this.count = count;
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public String getTitle() {
        return title;
    }

    public int getChannelId() {
        return channelId;
    }

    public boolean isSelected() {
        return selected;
    }

}
