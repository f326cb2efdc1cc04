/*
 * Data holders for a parsed weather reply, read only through getters. The class has no setters or
 * constructors, so its fields are filled from outside, and any field that is never set stays null
 * at every level of nesting.
 */
package com.qualania.entity;

/**
 * The weather service's reply, as far as MainActivity reads it: the current readings, each a value with its unit.
 */
public class XmWeatherModel {
    private CurrentModel current;
    private AqiModel aqi;

    public CurrentModel getCurrent() {
        return current;
    }

    public AqiModel getAqi() {
        return aqi;
    }

    /**
     * The shared shape of a reading. Both value and unit are strings, so callers convert numbers
     * themselves.
     */
    public static class ValueModel {
        private String value;
        private String unit;

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * Adds nothing to ValueModel and exists only as the type of the feelsLike field.
     */
    public static class FeelsLikeModel extends ValueModel {
    }

    public static class Wind {
        private ValueModel speed;

        public ValueModel getSpeed() {
            return speed;
        }
    }

    /**
     * Holds the index as a string, like the other readings.
     */
    public static class AqiModel {
        private String aqi;

        public String getAqi() {
            return aqi;
        }
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        private ValueModel humidity;
        private Wind wind;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public ValueModel getHumidity() {
            return humidity;
        }

        public Wind getWind() {
            return wind;
        }

        public static class TemperatureModel extends ValueModel {
        }
    }
}
