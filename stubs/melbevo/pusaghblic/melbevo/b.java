/* Stand-in for the InMobi SDK's native ad data model (obfuscated name): its description and call to action. */
package melbevo.pusaghblic.melbevo;

public class b {
    public static class Texts {
        public String description;
        public String callToAction;
    }

    public static class Assets {
        public final Texts texts = new Texts();
    }

    public final Assets instance = new Assets();

    public b(String description, String callToAction) {
        instance.texts.description = description;
        instance.texts.callToAction = callToAction;
    }
}
