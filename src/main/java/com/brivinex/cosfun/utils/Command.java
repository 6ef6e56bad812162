/*
 * Base undoable action for CommandManager. apply and unapply report success, and this default
 * reports success without doing anything.
 */
package com.brivinex.cosfun.utils;

public class Command {

    private static final String TAG = "Command";//tag

    public String getCommandName() {
        String simpleName = getClass().getSimpleName();
        LogUtils.e(TAG,simpleName);
        return simpleName;
    }

    public boolean apply(){
        return true;
    }

    public boolean unapply(){
        return true;
    }

}
