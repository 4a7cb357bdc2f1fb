package app.cleaner.core.common.module.scan.folder.task;

import app.cleaner.core.common.module.scan.apps.AppItem;

/**
 * ItemListener builds these with code 0 and the matched AppItem as item.
 */
public class Request {
    public AppItem item;
    public int code;

    public Request(int code, AppItem item) {
        this.code = code;
        this.item = item;
    }
}
