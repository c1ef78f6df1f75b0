package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All settings live in static fields, so every PictureViewer shares one configuration and the most
 * recent build() wins for every reader.
 */
public class PictureViewer {

    /**
     * The constant enabled.
     */
    public static boolean enabled = true;

    /**
     * The constant showIndicator.
     */
    public static boolean showIndicator;

    /**
     * The constant folderName.
     */
    public static String folderName = "pictureviewer";

    /**
     * The constant position.
     */
    public static int position;

    /**
     * The constant limit.
     */
    public static int limit;

    /**
     * The constant imageList.
     */
    public static ArrayList<String> imageList;

    /**
     * Copies every builder value into the static fields. imageList is assigned, not copied, so
     * later changes to the builder's list show through.
     */
    public PictureViewer(Builder builder) {
        enabled = Builder.isEnabled(builder);
        showIndicator = Builder.isShowIndicator(builder);
        folderName = Builder.getFolderName(builder);
        position = Builder.getPosition(builder);
        limit = Builder.getLimit(builder);
        imageList = Builder.getImageList(builder);
    }

    /**
     * No setters exist for showIndicator and folderName; they keep false and "pictureviewer"
     * unless the public fields are written directly.
     */
    public static class Builder implements Serializable {
        /**
         * The Enabled.
         */
        public boolean enabled = true;

        /**
         * The Show indicator.
         */
        public boolean showIndicator = false;

        /**
         * The Image list.
         */
        public ArrayList<String> imageList;

        /**
         * The Position.
         */
        public int position = 0;

        /**
         * The Folder name.
         */
        public String folderName = "pictureviewer";

        /**
         * The Limit.
         */
        public int limit = 0;

        /**
         * Is enabled boolean.
         *
         * @param builder the builder
         * @return the boolean
         */
        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        /**
         * Is show indicator boolean.
         *
         * @param builder the builder
         * @return the boolean
         */
        public static boolean isShowIndicator(Builder builder) {
            return builder.showIndicator;
        }

        /**
         * Gets folder name.
         *
         * @param builder the builder
         * @return the folder name
         */
        public static String getFolderName(Builder builder) {
            return builder.folderName;
        }

        /**
         * Gets position.
         *
         * @param builder the builder
         * @return the position
         */
        public static int getPosition(Builder builder) {
            return builder.position;
        }

        /**
         * Gets limit.
         *
         * @param builder the builder
         * @return the limit
         */
        public static int getLimit(Builder builder) {
            return builder.limit;
        }

        /**
         * Gets image list.
         *
         * @param builder the builder
         * @return the image list
         */
        public static ArrayList getImageList(Builder builder) {
            return builder.imageList;
        }

        /**
         * Build picture viewer.
         *
         * @return the picture viewer
         */
        public PictureViewer build() {
            // Building overwrites the global settings as a side effect, even if the returned
            // object is discarded.
            return new PictureViewer(this);
        }

        /**
         * Sets enabled.
         *
         * @param enabled the enabled
         * @return the enabled
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Sets image list.
         *
         * @param imageList the image list
         * @return the image list
         */
        public Builder setImageList(ArrayList<String> imageList) {
            this.imageList = imageList;
            return this;
        }

        /**
         * Sets position.
         *
         * @param position the position
         * @return the position
         */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * Sets limit.
         *
         * @param limit the limit
         * @return the limit
         */
        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }
    }
}
