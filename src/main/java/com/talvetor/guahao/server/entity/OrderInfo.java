/*
 * Holds what is needed before an order is submitted: the order id and token, whether an escort is
 * required, gender and age limits, the time sections to choose from, and the required form
 * configs. Each config groups entries that describe form fields by name, label, type, required
 * flag, regex and options. OrderSubmitEntity has matching fields for the order id, the token, the
 * chosen time section and the chosen config. Every value is read-only here through getters.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {
    private String orderId;
    private String orderToken;
    private boolean escortRequired;
    private int gender;
    /**
     * minAge and maxAge are ints, so each reads as 0 when it was not supplied.
     */
    private int minAge;
    private int maxAge;
    private List<TimeSection> timeSections;
    private List<RequiredConfig> requiredConfigs;

    public String getOrderId() {
        return orderId;
    }

    public String getId() {
        return getOrderId();
    }

    public String getOrderToken() {
        return orderToken;
    }

    public boolean isEscortRequired() {
        return escortRequired;
    }

    /** 3 accepts any gender; any other value must equal IdCardUtil.getGender of the patient. */
    public int getGender() {
        return gender;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    /**
     * Returns the stored list as it is, and it is null when none was supplied.
     */
    public List<TimeSection> getTimeSections() {
        return timeSections;
    }

    public List<RequiredConfig> getRequiredConfigs() {
        return requiredConfigs;
    }

    /**
     * A time slot that can be chosen: its id is what gets submitted and its name is what gets
     * shown.
     */
    public static class TimeSection implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A named group of form entries. Its id and name pair with configId and configName in
     * OrderSubmitEntity.
     */
    public static class RequiredConfig implements Serializable {
        private String id;
        private String name;
        private List<RequiredEntry> entries;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<RequiredEntry> getEntries() {
            return entries;
        }
    }

    /**
     * Describes one form field. Its options list is null unless one was supplied, and the options
     * are name and value pairs.
     */
    public static class RequiredEntry implements Serializable {
        private String name;
        private String label;
        private int type;
        private boolean required;
        private String regex;
        private List<NameValues> options;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        /** 0 is a text field, 2 a single choice among getOptions(). */
        public int getType() {
            return type;
        }

        public boolean isRequired() {
            return required;
        }

        public String getRegex() {
            return regex;
        }

        public List<NameValues> getOptions() {
            return options;
        }
    }
}
