// Stand-in for the game's ModelPart: named child parts that can be hidden.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public boolean visible = true;
    private final Map<String, ModelPart> children = new HashMap<>();

    /**
     * Game parts take cubes and a child map; these children stay empty.
     */
    public ModelPart(String... childNames) {
        for (String name : childNames) {
            children.put(name, new ModelPart());
        }
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }
}
