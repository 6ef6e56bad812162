// Stand-in for ClusterQuery of the library LitePal 1.x (org.litepal.crud), written for this project
// (not the library's code): the query that DataSupport.where(...) starts.
package org.litepal.crud;

import java.util.List;

/**
 * Only find is offered here; LitePal's ClusterQuery also has select, order, limit and offset.
 */
public class ClusterQuery {

    private final String[] mConditions;

    ClusterQuery(String[] conditions) {
        mConditions = conditions;
    }

    /** The rows of the class's table that match the where conditions. */
    public synchronized <T> List<T> find(Class<T> modelClass) {
        return Tables.query(modelClass, Tables.whereClause(mConditions), Tables.whereArgs(mConditions));
    }
}
