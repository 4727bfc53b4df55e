package com.quaberio.qingsongindex.entity;

import java.util.List;

/**
 * One database of a library list: its name, its address, its language and the subjects it covers.
 */
public class DatabaseInfo {

    private String name;
    private String url;
    private String language;
    private List<String> subjects;

    public DatabaseInfo(String name, String url, String language, List<String> subjects) {
        this.name = name;
        this.url = url;
        this.language = language;
        this.subjects = subjects;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getSubjects() {
        return subjects;
    }
}
