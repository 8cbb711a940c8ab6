/*
 * Holds a Character reference in the public mutable field of a nested entry class.
 */
package cn.britenor.android.jyq.businessModel.character.event;

import cn.britenor.android.jyq.businessModel.character.object.Character;

public class CharacterHolder {

    public static class CharacterEntry {
        public Character character;
    }
}
