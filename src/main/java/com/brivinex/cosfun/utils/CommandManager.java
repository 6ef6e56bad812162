/*
 * Keeps a linear history of Command objects with a cursor for undo and redo. currentIndex points
 * at the last applied command, and -1 means none has been applied; entries above it are what redo
 * can replay. Pushing a command drops every entry above the cursor before appending. undo and redo
 * move the cursor only when the command's unapply or apply returns true. They also need the
 * canUndo or canRedo flag, which pushCommandAndApply, undo, redo and reset set.
 */
package com.brivinex.cosfun.utils;

import java.util.ArrayList;

public class CommandManager {
    private static final int DefaultCommandIndex = -1;
    private boolean canRedo;
    private boolean canUndo;
    private ArrayList<Command> commands;
    //当前命令索引
    private int currentIndex = DefaultCommandIndex;
    public CommandManager() {
        setCommands(new ArrayList<Command>());
    }
    //添加到命令集合，并丢弃当前位置之后可重做的命令
    public void pushCommand(Command command) {
        if (command == null)
            return;
        // Example: with five commands and currentIndex 2, entries 3 and 4 are removed, and the new
        // command then goes in at index 3.
        if (check()) {
            try {
                commands.subList(currentIndex + 1, commands.size()).clear();
            } catch (IllegalArgumentException e) {
                LogUtils.e("IllegalArgumentException");
            }
        }
        // pushCommand on its own does not change canUndo or canRedo; only pushCommandAndApply
        // updates them.
        currentIndex++;
        commands.add(command);
    }

    public boolean pushCommandAndApply(Command command) {
        // The command is added to history before apply runs, so it stays there even when apply
        // returns false. Only a successful apply turns canUndo on and canRedo off.
        pushCommand(command);
        boolean apply = false;
        if (command != null) {
            apply = command.apply();
            if (apply) {
                setCanUndo(true);
                setCanRedo(false);
            }
        }
        return apply;
    }

    /**
     * 撤销
     * @return undo commands
     */
    public Command undo() {
        if (isCanUndo()&&checkUndo()) {
            Command command = commands.get(currentIndex);
            boolean unapply = command.unapply();
            if (unapply) {
                currentIndex--;
                // Undoing the command at index 0 leaves -1, which turns canUndo off.
                setCurrentIndex(Math.max(currentIndex, DefaultCommandIndex));
                setCanUndo(currentIndex != DefaultCommandIndex);
                setCanRedo(true);
                return command;
            }
        }
        return null;
    }

    /**
     * 重做
     * @return redo commands
     */
    public Command redo() {
        if (isCanRedo()&&checkRedo()) {
            // Needs a command above currentIndex; checkRedo is what guards this index.
            Command command = commands.get(currentIndex + 1);
            boolean apply = command.apply();
            if (apply) {
                currentIndex++;
                // After redoing the top entry, currentIndex equals size - 1, and the next line
                // turns canRedo off.
                setCurrentIndex(Math.min(currentIndex, commands.size() - 1));
                setCanUndo(true);
                setCanRedo(currentIndex != commands.size() - 1);
                return command;
            }
        }
        return null;
    }

    /**
     * check
     */
    private boolean check() {
        return (currentIndex + 1) < commands.size();
    }

    private boolean checkUndo(){
        return currentIndex > DefaultCommandIndex&&commands.size()>0;
    }

    private boolean checkRedo(){
        return currentIndex + 1 < commands.size();
    }

    /**
     * Empties the history and returns to the starting state, where neither undo nor redo does
     * anything.
     */
    public void reset() {
        commands.clear();
        setCurrentIndex(DefaultCommandIndex);
        setCanUndo(false);
        setCanRedo(false);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Returns the list field itself, so changes made through it change the history.
     */
    public ArrayList<Command> getCommands() {
        return commands;
    }

    public void setCommands(ArrayList<Command> commands) {
        this.commands = commands;
    }

    public boolean isCanUndo() {
        return canUndo;
    }

    public void setCanUndo(boolean canUndo) {
        this.canUndo = canUndo;
    }

    public boolean isCanRedo() {
        return canRedo;
    }

    public void setCanRedo(boolean canRedo) {
        this.canRedo = canRedo;
    }
}
