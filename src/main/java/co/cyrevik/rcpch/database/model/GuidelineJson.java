/*
 * Holds a name and a list of Guideline objects. It has no table or Gson annotations, so Gson maps
 * its keys straight from the field names guidelines and name.
 */
package co.cyrevik.rcpch.database.model;

import java.util.List;

@SuppressWarnings("unused")
public class GuidelineJson {
    private List<Guideline> guidelines;

    private String name;

    /**
     * Returns the held list itself, which may be null.
     */
    public List<Guideline> getGuides() {
        return guidelines;
    }

    public String getName() {
        return name;
    }

    public void setGuides(List<Guideline> guidelines) {
        this.guidelines = guidelines;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "GuidelineJson{" +
                "guidelines = '" + guidelines + '\'' +
                ",name = '" + name + '\'' +
                "}";
    }
}
