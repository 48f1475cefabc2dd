package com.alnetor.ewaapp.api.fields;

/**
 * Field selectors built as ApiField trees, for callers that print them with toString.
 */
public class FieldsHelper {

    /**
     * The user's word counts and language level.
     */
    public ApiField getWordStatsAndLevelFields() {
        return new ApiField("user")
                .addField(new ApiField("wordStat")
                        .addField("learning")
                        .addField("learned")
                        .addField("known")
                        .addField("repeat"))
                .addField(new ApiField("level")
                        .addField("level")
                        .addField("maxLevel")
                        .addField("max")
                        .addField("min")
                        .addField("progress"));
    }

    /**
     * The subscription state an activated purchase gives back.
     */
    public ApiField getBillFields() {
        return new ApiField("")
                .addField("status")
                .addField(new ApiField("user").addField("_id").addField("subscription"));
    }
}
