package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * A page of system notices or official-helper notices.
 */
public class SystemNotificationBean {

    private boolean hasNextPage;
    /**
     * Typed as ListNotificationResp so each notice keeps its title, which decides how content is
     * read.
     */
    private List<ListNotificationResp> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListNotificationResp> getList() {
        return list;
    }
}
