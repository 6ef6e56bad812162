package com.brivinex.cosfun.ui.cosfun;

import android.support.v4.app.Fragment;

/**
 * A tab page of the drafts screen (DraftsFragment). Its only caller builds it with no arguments
 * and calls nothing on it, so the page has no content of its own.
 */
public class PersonalFragment extends Fragment {
}
