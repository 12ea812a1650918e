/*
 * Builds a tag by joining a prefix, the fragment's toString and extra text, with null parts
 * appearing as "null".
 */
package app.fragment.util;

import androidx.fragment.app.Fragment;

public final class FragmentTags {

    public static String buildTag(String prefix, Fragment someFragment, String someData){
        return prefix + someFragment + someData;
    }

}
