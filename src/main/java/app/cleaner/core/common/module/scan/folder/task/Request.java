package app.cleaner.core.common.module.scan.folder.task;

import app.cleaner.core.common.module.scan.folder.PathInfo;

/**
 * ItemListener builds these with code 0 and the matched PathInfo as item.
 */
public class Request {
    public PathInfo item;
    public int code;

    public Request(int code, PathInfo path) {
        this.code = code;
        this.item = path;
    }
}
