/*
 * Parses a JSON configuration into three lists (sections of items, experiments, and rules) plus a
 * few scalar settings, and answers lookups that join those lists. load chooses between text
 * bundled in the app assets and text stored in an XML file in the app's files dir; either text
 * goes through parse, which fills the lists via parseJson. Queries find an experiment by id, use
 * its name to find a rule, and resolve the rule's names against section items by url.
 * pickWeightedItem adds a random gate on the experiment weight and a weighted choice among the
 * rule's names.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;

import app.core.ads.common.log.JsonHelper;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds one parsed configuration. The three lists are final and are cleared by their parse
 * methods, so parsing again replaces their contents rather than appending.
 */
public class RemoteConfig {
    public final SectionList sections = new SectionList();
    public final ExperimentList experiments = new ExperimentList();
    public final RuleList rules = new RuleList();

    public String version;
    /**
     * Becomes true only when the JSON holds an int equal to 1 under its key. For example, 1 gives
     * true, and 0 or 2 give false.
     */
    public boolean enabled = false;
    /**
     * Default from XorDecoder, replaced only when the JSON carries a string for it.
     */
    public String fallback = XorDecoder.decodeXor(new byte[]{}, 151);
    public String message = "";
    /**
     * Set by parse only after parseJson succeeds, so it always holds the exact text this object
     * was built from.
     */
    public String json;


    /**
     * Returns null for null or empty input and for any text that parseJson rejects. A rejected
     * object is discarded even if some of its lists were partly filled.
     */
    public static RemoteConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        RemoteConfig config = new RemoteConfig();
        if (!config.parseJson(json)) {
            return null;
        }
        config.json = json;
        return config;
    }



    /**
     * Lists the asset root and opens the asset only when its exact name is present, so a missing
     * asset yields null instead of an exception from open. Any IOException is printed and also
     * yields null.
     */
    public static String readAssetConfig(Context context) {
        String assetName = StringDecoder.decode(new byte[]{}, 123);
        try {
            boolean found = false;
            String[] assets = context.getAssets().list("");
            if (assets != null) {
                for (String item : assets) {
                    if (!item.equals(assetName)) continue;
                    found = true;
                    break;
                }
            }
            if (found) {
                InputStream input = context.getAssets().open(assetName);
                // The whole stream is read into one buffer sized from available() and decoded as
                // UTF-8.
                byte[] buffer = new byte[input.available()];
                input.read(buffer);
                input.close();
                return new String(buffer, StandardCharsets.UTF_8);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // An enabled asset config wins; otherwise the config from the files dir is used when it parses.
    public static RemoteConfig load(Context context) {
        RemoteConfig assetConfig = RemoteConfig.parse(RemoteConfig.readAssetConfig(context));
        if (assetConfig != null) {
            // A parsed but disabled asset config is replaced only when the files-dir text also
            // parses. Otherwise the disabled asset config is returned as is.
            if (!assetConfig.enabled) {
                RemoteConfig remoteConfig = RemoteConfig.parse(RemoteConfig.readFileConfig(context));
                if (remoteConfig != null) {
                    assetConfig = remoteConfig;
                }
            }
        } else {
            // With no usable asset config, the result is the files-dir config, or null if that
            // fails too.
            assetConfig = RemoteConfig.parse(RemoteConfig.readFileConfig(context));
        }
        return assetConfig;
    }

    public RuleList getRules() {
        return rules;
    }

    public String getFallback() {
        return fallback;
    }

    /**
     * Reads an XML file under getFilesDir and returns the text content of the first element under
     * the root with the decoded tag name; load passes that text on to parse as JSON. Any
     * exception, such as a missing file or malformed XML, returns null.
     */
    public static String readFileConfig(Context context) {
        String path = context.getFilesDir().getAbsolutePath() +
                File.separator +
                StringDecoder.decode(new byte[]{}, 107);
        File file = new File(path);
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(fileInputStream);
            Element element = document.getDocumentElement();
            NodeList nodeList = element.getElementsByTagName(XorDecoder.decodeXor(new byte[]{}, 20));
            // item(0) is null when no element matches, which makes the method return null.
            Element firstName = (Element)nodeList.item(0);
            return firstName != null ? firstName.getTextContent() : null;
        }
        catch (Exception exception) {
            return null;
        }
    }

    /**
     * Clears rules, then adds each array element that is a JSON object, because Rule.parse always
     * returns true. Non-object elements are logged and skipped. Returns true whenever the array is
     * non-empty, even if nothing was added; for example, an array of two strings leaves rules
     * empty but still returns true.
     */
    public final boolean parseRules(JSONArray array) {
        rules.clear();
        boolean result = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                Rule rule = new Rule();
                if (rule.parse(array.getJSONObject(i))) {
                    rules.add(rule);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (array.length() > 0) {
            result = true;
        }
        return result;
    }

    public String getVersion() {
        return version;
    }

    public ExperimentList getExperiments() {
        return experiments;
    }

    /**
     * Needs a non-empty section list and two non-empty names. Section names are compared
     * case-insensitively by lowercasing both sides. Only the first matching section is searched by
     * key, and its result is returned even when it is null.
     */
    public Item findItem(String sectionName, String experimentName) {
        if (this.sections.size() > 0 && !TextUtils.isEmpty(sectionName) && !TextUtils.isEmpty(experimentName)) {
            for (int i = 0; i < this.sections.size(); i++) {
                if (this.sections.get(i) == null || !Section.getName(this.sections.get(i)).toLowerCase().equals(sectionName.toLowerCase())) continue;
                return this.sections.get(i).findByKey(experimentName);
            }
            return null;
        }
        return null;
    }

    /**
     * Unlike findItem, the section name must match exactly, case included. Returns null when there
     * are no sections or no section matches, but an empty list when the matching section has no
     * item with that value.
     */
    public ArrayList<Item> findItems(String sectionName, String experimentName) {
        if (this.sections.size() > 0) {
            for (int i = 0; i < this.sections.size(); i++) {
                if (this.sections.get(i) == null || !Section.getName(this.sections.get(i)).equals(sectionName)) continue;
                return this.sections.get(i).findItemsByValue(experimentName);
            }
            return null;
        }
        return null;
    }

    /**
     * Keeps the experiment's resolved items whose section name equals sectionName ignoring case.
     * Null entries produced by collectExperimentItems are skipped.
     */
    public ArrayList<Item> filterItems(String experimentName, String sectionName) {
        ArrayList<Item> experimentItems = collectExperimentItems(experimentName);
        ArrayList<Item> filtered = new ArrayList();
        for (int i = 0; i < experimentItems.size(); i++) {
            if (experimentItems.get(i) == null || !Item.getSectionName(experimentItems.get(i)).equalsIgnoreCase(sectionName)) continue;
            filtered.add(experimentItems.get(i));
        }
        return filtered;
    }

    /**
     * Works the same way as parseRules: clear, add each object element, and return true for any
     * non-empty array.
     */
    public final boolean parseExperiments(JSONArray array) {
        experiments.clear();
        boolean result = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                Experiment experiment = new Experiment();
                if (experiment.parse(array.getJSONObject(i))) {
                    experiments.add(experiment);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (array.length() > 0) {
            result = true;
        }
        return result;
    }

    public String getMessage() {
        return message;
    }

    /**
     * All parsing runs inside one try, so a JSONException at one key skips every later key. Fields
     * already set stay set, but the method then returns false unless all three list parses had
     * already returned true. The scalar settings are optional, and their absence does not affect
     * the result.
     */
    public final boolean parseJson(String json) {
        boolean rulesParsed = false;
        boolean sectionsParsed = false;
        boolean experimentsParsed = false;
        try {
            JSONObject object = new JSONObject(json);
            // The order is sections, then experiments, then rules, then scalars. A failure while
            // reading the sections array means experiments and rules are never read.
            if (object.has(StringDecoder.decode(new byte[]{}, 13))) {
                sectionsParsed = this.parseSections(object.getJSONArray(XorDecoder.decodeXor(new byte[]{}, 219)));
            }
            if (object.has(StringDecoder.decode(new byte[]{}, 61))) {
                experimentsParsed = this.parseExperiments(object.getJSONArray(StringDecoder.decode(new byte[]{}, 214)));
            }
            if (object.has(XorDecoder.decodeXor(new byte[]{}, 136))) {
                rulesParsed = this.parseRules(object.getJSONArray(XorDecoder.decodeXor(new byte[]{}, 154)));
            }
            if (object.has(StringDecoder.decode(new byte[]{}, 110))) {
                this.enabled = object.getInt(StringDecoder.decode(new byte[]{}, 167)) == 1;
            }
            if (object.has(StringDecoder.decode(new byte[]{}, 112))) {
                this.fallback = object.getString(XorDecoder.decodeXor(new byte[]{}, 240));
            }
            if (object.has(XorDecoder.decodeXor(new byte[]{}, 189))) {
                this.message = object.getString(XorDecoder.decodeXor(new byte[]{}, 125));
            }
            if (object.has(XorDecoder.decodeXor(new byte[]{}, 199))) {
                this.version = object.getString(StringDecoder.decode(new byte[]{}, 120));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // Sections, experiments and rules must all be present and non-empty.
        return sectionsParsed && experimentsParsed && rulesParsed;
    }

    public SectionList getSections() {
        return sections;
    }

    /**
     * Same as filterItems, but each item's value must also equal itemKey ignoring case.
     */
    public ArrayList<Item> filterItemsByTwoFields(String experimentName, String sectionName, String itemKey) {
        ArrayList<Item> experimentItems = this.collectExperimentItems(experimentName);
        ArrayList<Item> filtered = new ArrayList<>();
        for (int i = 0; i < experimentItems.size(); i++) {
            if (experimentItems.get(i) == null || !Item.getSectionName(experimentItems.get(i)).equalsIgnoreCase(sectionName) || !Item.getValue(experimentItems.get(i)).equalsIgnoreCase(itemKey)) continue;
            filtered.add(experimentItems.get(i));
        }
        return filtered;
    }

    /**
     * Finds the experiment by id, then the rule named after the experiment, and returns an empty
     * list if either is missing. Otherwise it adds one entry per rule name. An entry is null when
     * no item's url matches, and the filter methods skip such entries.
     */
    public ArrayList<Item> collectExperimentItems(String experimentName) {
        ArrayList<Item> items = new ArrayList<>();
        Experiment experiment = this.experiments.findExperiment(experimentName);
        if(experiment == null) {
            return items;
        }
        Rule rule = this.rules.findRule(Experiment.getName(experiment));
        if(rule == null) {
            return items;
        }
        // Each rule name is looked up in the first non-null section.
        for(int i = 0; i < Rule.getNames(rule).size(); i++) {
            // Only the first non-null section is searched, and the loop breaks after it. If every
            // section is null, nothing is added for that name.
            for(int j = 0; j < this.sections.size(); j++) {
                if(this.sections.get(j) != null) {
                    items.add(this.sections.get(j).findByUrl((String)Rule.getNames(rule).get(i)));
                    break;
                }
            }
        }
        return items;
    }

    /**
     * Same shape as parseRules. A section is added only when Section.parse finds its items key.
     */
    public final boolean parseSections(JSONArray array) {
        sections.clear();
        boolean result = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                Section section = new Section();
                if (section.parse(array.getJSONObject(i))) {
                    sections.add(section);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (array.length() > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Returns null when the experiment is missing, when it fails the random gate, or when no rule
     * carries its name. The gate passes when the weight is at least a random value in [0,100). The
     * default weight of 100 always passes, a weight of 30 passes on about 30% of calls, and a
     * weight of 0 practically never passes.
     */
    public Item pickWeightedItem(String name) {
        Experiment experiment = this.experiments.findExperiment(name);
        if (experiment == null) return null;
        if ((double)Experiment.getWeight(experiment) < Math.random() * 100.0) return null;
        Rule rule = this.rules.findRule(Experiment.getName(experiment));
        if(rule == null){
            return null;
        }
        // Weighted random choice of a rule name; falls back to the first one.
        int selection = 0;
        // The weighted pick applies only when the experiment name contains the decoded marker and
        // the rule lists weights. Otherwise selection stays 0.
        if(Experiment.getName(experiment).contains(StringDecoder.decode(new byte[]{}, 80))
                && Rule.getWeights(rule).size() > 0){
            int totalWeight = 0;
            for(int i2 = 0; i2 < Rule.getWeights(rule).size(); ++i2){
                totalWeight += (Integer) Rule.getWeights(rule).get(i2);
            }
            // Example: weights [1,3] give a total of 4 and r in [0,4). The cumulative sums are 1
            // and 4, so r <= 1 picks index 0 and anything above picks index 1, roughly 25% and
            // 75%. With a total of 0, r is 0 and index 0 is picked.
            double randomWeight = Math.random() * (double)totalWeight;
            int cumulativeWeight = 0;
            for(int i2 = 0; i2 < Rule.getWeights(rule).size();++i2) {
                cumulativeWeight += (Integer) Rule.getWeights(rule).get(i2);
                if((double)cumulativeWeight >= randomWeight){
                    selection = i2;
                    break;
                }
            }
        }
        // Weights and names can differ in length, so an index past the end of names returns null.
        if(Rule.getNames(rule).size() <= selection) return null;
        String url = (String) Rule.getNames(rule).get(selection);
        // As in collectExperimentItems, only the first non-null section is searched for the url.
        for(int i2 = 0; i2 < this.sections.size(); ++i2){
            if(this.sections.get(i2) == null) continue;
            return this.sections.get(i2).findByUrl(url);
        }
        return null;
    }

    public String getJson() {
        return json;
    }

    /**
     * A named group of items. Each item copies the section's name, which the filter methods in
     * RemoteConfig compare against.
     */
    public static class Section {
        public String name;
        public String title;
        public String type;
        public final ArrayList<Item> items = new ArrayList();

        public static String getName(Section section) {
            return section.name;
        }

        /**
         * Returns the first item whose url matches ignoring case, or null. The labelled block only
         * returns null early for an empty list.
         */
        public Item findByUrl(String urlName) {
            block4 : {
                if (this.items.size() > 0) break block4;
                return null;
            }
            for (int index = 0; index < this.items.size(); index++) {
                Item item = this.items.get(index);
                if (!Item.getUrl(item).equalsIgnoreCase(urlName)) continue;
                return item;
            }
            return null;
        }

        /**
         * Same as findByUrl, but it matches on key.
         */
        public Item findByKey(String targetKey) {
            block4 : {
                if (this.items.size() > 0) break block4;
                return null;
            }
            for (int index = 0; index < this.items.size(); index++) {
                Item item = this.items.get(index);
                if (!Item.getKey(item).equalsIgnoreCase(targetKey)) continue;
                return item;
            }
            return null;
        }

        /**
         * Returns the first item whose value matches ignoring case, with no early check for an
         * empty list.
         */
        public Item findByValue(String targetValue) {
            for (int index = 0; index < this.items.size(); index++) {
                Item item = this.items.get(index);
                if (!Item.getValue(item).equalsIgnoreCase(targetValue)) continue;
                return item;
            }
            return null;
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Appends and does not clear. The section name is stamped on each item before parsing, and
         * because Item.parse always returns true, every object element is added. Non-object
         * elements are logged and skipped.
         */
        public void parseItems(JSONArray array) {
            for (int index = 0; index < array.length(); index++) {
                try {
                    Item item = new Item();
                    Item.setSectionName(item, name);
                    if (item.parse(array.getJSONObject(index))) {
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * name must be set before parseItems runs, because items copy it. Returns true whenever
         * the items key is present, even if the array cannot be read or is empty. Without that key
         * it returns false, and parseSections drops the section.
         */
        public boolean parse(JSONObject object) {
            name = JsonHelper.getString(object, XorDecoder.decodeXor(new byte[]{}, 8), "");
            title = JsonHelper.getString(object, StringDecoder.decode(new byte[]{}, 195), "");
            type = JsonHelper.getString(object, XorDecoder.decodeXor(new byte[]{}, 35), "");
            boolean parseSuccess = false;
            if (object.has(XorDecoder.decodeXor(new byte[]{}, 38))) {
                try {
                    JSONArray array = object.getJSONArray(XorDecoder.decodeXor(new byte[]{}, 55));
                    parseItems(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                parseSuccess = true;
            }
            return parseSuccess;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Item> findItemsByValue(String targetValue) {
            ArrayList<Item> matchedItems = new ArrayList<>();
            if (!TextUtils.isEmpty(targetValue)) {
                for (int index = 0; index < items.size(); index++) {
                    Item item = items.get(index);
                    if (Item.getValue(item).equalsIgnoreCase(targetValue)) {
                        matchedItems.add(item);
                    }
                }
            }
            return matchedItems;
        }
    }

    /**
     * Returns the first section whose name matches ignoring case, or null.
     */
    public static class SectionList extends ArrayList<RemoteConfig.Section> {
        public RemoteConfig.Section findSection(String name) {
            for (int i = 0; i < size(); i++) {
                RemoteConfig.Section section = get(i);
                if (RemoteConfig.Section.getName(section).equalsIgnoreCase(name)) {
                    return section;
                }
            }
            return null;
        }
    }

    /**
     * A single entry of a section. priority and weight are -1 when the JSON lacks them, and parse
     * always returns true.
     */
    public static class Item {
        public int weight;
        public int priority;
        public String key;
        public String sectionName;
        public String value;
        public String label;
        public String url;

        public static String getKey(Item item) {
            return item.key;
        }

        public static String getSectionName(Item item) {
            return item.sectionName;
        }

        public static String getValue(Item item) {
            return item.value;
        }

        /**
         * Returns the value it stores, so a caller can use the assignment inline.
         */
        public static String setSectionName(Item item, String sectionName) {
            item.sectionName = sectionName;
            return sectionName;
        }

        public static String getUrl(Item item) {
            return item.url;
        }

        public int getWeight() {
            return weight;
        }

        public String getKey() {
            return key;
        }

        public String getSectionName() {
            return sectionName;
        }

        public int getPriority() {
            return priority;
        }

        public String getLabel() {
            return label;
        }

        public boolean parse(JSONObject object) {
            key = JsonHelper.getString(object, XorDecoder.decodeXor(new byte[]{}, 228), "");
            value = JsonHelper.getString(object, XorDecoder.decodeXor(new byte[]{}, 244), "");
            label = JsonHelper.getString(object, StringDecoder.decode(new byte[]{}, 229), "");
            url = JsonHelper.getString(object, XorDecoder.decodeXor(new byte[]{}, 178), "");
            priority = JsonHelper.getInt(object, XorDecoder.decodeXor(new byte[]{}, 109), -1);
            weight = JsonHelper.getInt(object, XorDecoder.decodeXor(new byte[]{}, 131), -1);
            return true;
        }

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing RemoteConfig.
     * findExperiment matches on id, not name, ignoring case, and returns the first match.
     */
    public class ExperimentList extends ArrayList<RemoteConfig.Experiment> {
        public RemoteConfig.Experiment findExperiment(String id) {
            for (int i = 0; i < this.size(); i++) {
                RemoteConfig.Experiment experiment = this.get(i);
                if (!RemoteConfig.Experiment.getId(experiment).equalsIgnoreCase(id)) continue;
                return experiment;
            }
            return null;
        }
    }

    /**
     * values mirrors the parsed fields as strings, plus any extras, so getValue can serve every
     * field by key. It returns "" for an absent key rather than null.
     */
    public static class Experiment {
        public String id;
        public String title;
        public String name;
        public int weight;
        public final HashMap<String, String> values = new HashMap<>();
        public HashMap<String, String> extras = null;
        public String[] parts = null;

        public static String getName(Experiment experiment) {
            return experiment.name;
        }

        public static int getWeight(Experiment experiment) {
            return experiment.weight;
        }

        public static String getId(Experiment experiment) {
            return experiment.id;
        }

        public int getWeight() {
            return weight;
        }

        public String getId() {
            return id;
        }

        /**
         * Prefers the first split part and falls back to name when parts are absent or empty.
         */
        public String getDisplayName() {
            if (parts == null || parts.length <= 0) {
                return name;
            }
            return parts[0];
        }

        public String getTitle() {
            return title;
        }

        /**
         * weight defaults to 100, which makes the pickWeightedItem gate always pass. parts is
         * split with String.split on a decoded separator, so the separator is used as a regex. The
         * method always returns true.
         */
        public boolean parse(JSONObject object) {
            id = JsonHelper.getString(object, StringDecoder.decode(new byte[]{}, 222), "");
            title = JsonHelper.getString(object, StringDecoder.decode(new byte[]{}, 199), "");
            name = JsonHelper.getString(object, StringDecoder.decode(new byte[]{}, 115), "");
            weight = JsonHelper.getInt(object, XorDecoder.decodeXor(new byte[]{}, 91), 100);
            String partsString = JsonHelper.getString(object, StringDecoder.decode(new byte[]{}, 99), "");
            if (!TextUtils.isEmpty(partsString)) {
                parts = partsString.split(StringDecoder.decode(new byte[]{}, 216));
            }
            values.put(XorDecoder.decodeXor(new byte[]{}, 127), id);
            values.put(XorDecoder.decodeXor(new byte[]{}, 90), title);
            values.put(StringDecoder.decode(new byte[]{}, 7), name);
            values.put(StringDecoder.decode(new byte[]{}, 137), "" + weight);
            if (parts != null) {
                String partsJoined = "";
                for (String part : parts) {
                    partsJoined = partsJoined + part;
                    partsJoined = partsJoined + StringDecoder.decode(new byte[]{}, 201);
                }
                // Each part was followed by the decoded separator, and this cut drops the final
                // character of the joined string.
                partsJoined = partsJoined.substring(0, partsJoined.length() - 1);
                values.put(XorDecoder.decodeXor(new byte[]{}, 105), partsJoined);
            }
            // extras stays null when its key is absent. When the key is present, extras is created
            // before reading, so a read failure leaves it empty but non-null. Extras are also put
            // into values after the standard entries, so an extra with the same key overwrites
            // them there.
            if (object.has(XorDecoder.decodeXor(new byte[]{}, 89))) {
                try {
                    extras = new HashMap<>();
                    JSONObject extrasObject = object.getJSONObject(XorDecoder.decodeXor(new byte[]{}, 145));
                    JSONArray names = extrasObject.names();
                    if (names != null) {
                        for (int i = 0; i < names.length(); i++) {
                            extras.put(names.getString(i), extrasObject.getString(names.getString(i)));
                            values.put(names.getString(i), extrasObject.getString(names.getString(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        public HashMap<String, String> getExtras() {
            return extras;
        }

        public String getValue(String key) {
            if (values.containsKey(key)) {
                return values.get(key);
            }
            return "";
        }
    }

    /**
     * Returns the first rule whose name matches ignoring case, or null.
     */
    public static class RuleList extends ArrayList<Rule> {
        public Rule findRule(String name) {
            for(int i = 0; i < size(); i++) {
                Rule rule = get(i);
                if (Rule.getName(rule).equalsIgnoreCase(name)) {
                    return rule;
                }
            }
            return null;
        }
    }

    /**
     * names and weights are parallel: pickWeightedItem treats weights[i] as the weight of
     * names[i]. Each name is a url looked up in a section.
     */
    public static class Rule {
        public final ArrayList<Integer> weights = new ArrayList<>();
        public final ArrayList<String> names = new ArrayList<>();
        public String name;

        public static ArrayList getNames(Rule rule) {
            return rule.names;
        }

        public static String getName(Rule rule) {
            return rule.name;
        }

        public static ArrayList getWeights(Rule rule) {
            return rule.weights;
        }

        /**
         * A missing or malformed names array throws inside the try, which logs the error and
         * leaves names empty and weights unread. Weights are read only when their key is present.
         * Both lists are appended to rather than cleared, and the method always returns true.
         */
        public boolean parse(JSONObject object) {
            name = JsonHelper.getString(object, XorDecoder.decodeXor(new byte[]{}, 35), "");
            try {
                JSONArray nameArray = object.getJSONArray(StringDecoder.decode(new byte[]{(byte)47, (byte)90, (byte)84, (byte)119, (byte)103, (byte)119, (byte)61, (byte)61, (byte)10}, 142));
                for(int index = 0; index < nameArray.length(); ++index) {
                    names.add(nameArray.getString(index));
                }
                if(object.has(XorDecoder.decodeXor(new byte[]{}, 127))){
                    JSONArray weightArray = object.getJSONArray(StringDecoder.decode(new byte[]{}, 79));
                    for(int i = 0; i < weightArray.length(); ++i) {
                        weights.add(weightArray.getInt(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

        public ArrayList<String> getNames() {
            return names;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Integer> getWeights() {
            return weights;
        }
    }


}
