/*
 * Plain stand-in for PLDraft of Qiniu's PLDroidShortVideo SDK, written for this project.
 * One draft kept by PLDraftBox. This app only counts drafts and never saves one, so a draft holds
 * nothing.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLDraft {
}
