package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * Banner pages for the picture URLs. A list of more than one gets a wrap-around copy at each
     * end (the last page first, the first page last), as LoginBannerView's looping expects:
     * [a, b, c] gives [c, a, b, c, a].
     */
    public static List<BannerItem> copy(List<String> urls) {
        List<BannerItem> items = new ArrayList<>();
        for (String url : urls) {
            items.add(new BannerItem(url));
        }
        if (items.size() > 1) {
            items.add(0, new BannerItem(urls.get(urls.size() - 1)));
            items.add(new BannerItem(urls.get(0)));
        }
        return items;
    }
}
