/*
 * Stand-in for osmbonuspack's KmlDocument (org.osmdroid.bonuspack.kml), which no registry here
 * serves: downloads a KML file and parses it with the platform's XML pull parser into mKmlRoot
 * (Document/Folder/Placemark with name, description, styleUrl and ExtendedData; Point, LineString,
 * Polygon, gx:Track and MultiGeometry coordinates) and the document's styles (Style with
 * LineStyle and PolyStyle).
 */
package org.osmdroid.bonuspack.kml;

import android.graphics.Color;
import android.util.Xml;

import org.osmdroid.util.GeoPoint;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class KmlDocument {

    /** The document's root: the KML Document (or the kml element) and its features. */
    public KmlFolder mKmlRoot = new KmlFolder();

    private final HashMap<String, Style> mStyles = new HashMap<>();

    /** Downloads the KML at url and parses it; false when the download or the XML fails. */
    public boolean parseKMLUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                return parse(in);
            }
        } catch (IOException | ClassCastException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The style with this id (with or without its leading '#'), or null. */
    Style getStyle(String id) {
        return mStyles.get(id.startsWith("#") ? id.substring(1) : id);
    }

    private boolean parse(InputStream in) throws IOException {
        KmlFolder root = new KmlFolder();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                    return false;
                }
            }
            if (!"kml".equals(localName(parser))) {
                return false;
            }
            readContainer(parser, root, true);
        } catch (XmlPullParserException | RuntimeException e) {
            return false;
        }
        mKmlRoot = root;
        return true;
    }

    /**
     * Reads the children of the current Document, Folder or kml element into folder. With
     * mergeDocument, a Document child is read into folder itself (the kml element's Document is
     * the root).
     */
    private void readContainer(XmlPullParser parser, KmlFolder folder, boolean mergeDocument)
            throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        while (nextChild(parser, depth)) {
            switch (localName(parser)) {
                case "name":
                    folder.mName = readText(parser);
                    break;
                case "description":
                    folder.mDescription = readText(parser);
                    break;
                case "Style":
                    readStyle(parser);
                    break;
                case "Placemark":
                    folder.mItems.add(readPlacemark(parser));
                    break;
                case "Document":
                    if (mergeDocument) {
                        readContainer(parser, folder, false);
                        mergeDocument = false;
                        break;
                    }
                    // fall through: a nested Document is a folder
                case "Folder":
                    KmlFolder child = new KmlFolder();
                    readContainer(parser, child, false);
                    folder.mItems.add(child);
                    break;
                default:
                    break;
            }
        }
    }

    private KmlPlacemark readPlacemark(XmlPullParser parser) throws IOException, XmlPullParserException {
        KmlPlacemark placemark = new KmlPlacemark();
        int depth = parser.getDepth();
        while (nextChild(parser, depth)) {
            switch (localName(parser)) {
                case "name":
                    placemark.mName = readText(parser);
                    break;
                case "description":
                    placemark.mDescription = readText(parser);
                    break;
                case "styleUrl":
                    String url = readText(parser).trim();
                    placemark.mStyle = url.startsWith("#") ? url.substring(1) : url;
                    break;
                case "Style":
                    placemark.mStyle = readStyle(parser);
                    break;
                case "ExtendedData":
                    readExtendedData(parser, placemark);
                    break;
                default:
                    KmlGeometry geometry = readGeometry(parser);
                    if (geometry != null) {
                        placemark.mGeometry = geometry;
                    }
                    break;
            }
        }
        return placemark;
    }

    /** The geometry at the current element, or null (its subtree left unread) when it is none. */
    private KmlGeometry readGeometry(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        switch (localName(parser)) {
            case "Point":
                KmlPoint point = new KmlPoint();
                point.mCoordinates = readCoordinatesBelow(parser);
                return point;
            case "LineString":
                KmlLineString lineString = new KmlLineString();
                lineString.mCoordinates = readCoordinatesBelow(parser);
                return lineString;
            case "Polygon":
                KmlPolygon polygon = new KmlPolygon();
                while (nextChild(parser, depth)) {
                    if ("outerBoundaryIs".equals(localName(parser))) {
                        polygon.mCoordinates = readCoordinatesBelow(parser);
                    } else if ("innerBoundaryIs".equals(localName(parser))) {
                        polygon.mHoles.add(readCoordinatesBelow(parser));
                    }
                }
                return polygon;
            case "Track":
                KmlTrack track = new KmlTrack();
                while (nextChild(parser, depth)) {
                    if ("coord".equals(localName(parser))) {
                        String[] values = readText(parser).trim().split("\\s+");
                        if (values.length >= 2) {
                            track.mCoordinates.add(geoPoint(values));
                        }
                    }
                }
                return track;
            case "MultiGeometry":
            case "MultiTrack":
                KmlMultiGeometry multiGeometry = new KmlMultiGeometry();
                while (nextChild(parser, depth)) {
                    KmlGeometry item = readGeometry(parser);
                    if (item != null) {
                        multiGeometry.mItems.add(item);
                    }
                }
                return multiGeometry;
            default:
                return null;
        }
    }

    /** The points of the first coordinates element inside the current element. */
    private ArrayList<GeoPoint> readCoordinatesBelow(XmlPullParser parser) throws IOException, XmlPullParserException {
        ArrayList<GeoPoint> points = new ArrayList<>();
        int depth = parser.getDepth();
        boolean read = false;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT
                && !(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG && !read && "coordinates".equals(localName(parser))) {
                for (String tuple : readText(parser).trim().split("\\s+")) {
                    String[] values = tuple.split(",");
                    if (values.length >= 2) {
                        points.add(geoPoint(values));
                    }
                }
                read = true;
            }
        }
        return points;
    }

    /** Longitude, latitude and the optional altitude. */
    private static GeoPoint geoPoint(String[] values) {
        double longitude = Double.parseDouble(values[0]);
        double latitude = Double.parseDouble(values[1]);
        double altitude = values.length > 2 ? Double.parseDouble(values[2]) : 0.0;
        return new GeoPoint(latitude, longitude, altitude);
    }

    private void readExtendedData(XmlPullParser parser, KmlFeature feature) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        String dataName = null;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT
                && !(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            switch (localName(parser)) {
                case "Data":
                    dataName = parser.getAttributeValue(null, "name");
                    break;
                case "value":
                    if (dataName != null) {
                        feature.mExtendedData.put(dataName, readText(parser));
                    }
                    break;
                case "SimpleData":
                    String name = parser.getAttributeValue(null, "name");
                    String value = readText(parser);
                    if (name != null) {
                        feature.mExtendedData.put(name, value);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads a Style into the document's styles under its id (a generated one when it has none, as
     * an inline style of a placemark) and returns that id. KML defaults: white 1-pixel lines,
     * white fill; icons are left to the default style.
     */
    private String readStyle(XmlPullParser parser) throws IOException, XmlPullParserException {
        String id = parser.getAttributeValue(null, "id");
        if (id == null) {
            id = "inline-style-" + mStyles.size();
        }
        Style style = new Style(null, Color.WHITE, 1f, Color.WHITE);
        int depth = parser.getDepth();
        String colorStyle = null;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT
                && !(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = localName(parser);
            if (parser.getDepth() == depth + 1) {
                colorStyle = name;
            } else if ("color".equals(name) && "LineStyle".equals(colorStyle)) {
                style.mLineColor = kmlColor(readText(parser));
            } else if ("width".equals(name) && "LineStyle".equals(colorStyle)) {
                style.mLineWidth = Float.parseFloat(readText(parser).trim());
            } else if ("color".equals(name) && "PolyStyle".equals(colorStyle)) {
                style.mFillColor = kmlColor(readText(parser));
            }
        }
        mStyles.put(id, style);
        return id;
    }

    /** KML writes colours as aabbggrr in hexadecimal. */
    private static int kmlColor(String text) {
        long abgr = Long.parseLong(text.trim().replace("#", ""), 16);
        return Color.argb((int) (abgr >> 24) & 0xff, (int) abgr & 0xff, (int) (abgr >> 8) & 0xff, (int) (abgr >> 16) & 0xff);
    }

    /** Moves to the next child element of the element at depth; false at that element's end. */
    private static boolean nextChild(XmlPullParser parser, int depth) throws IOException, XmlPullParserException {
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                return false;
            }
            if (event == XmlPullParser.START_TAG && parser.getDepth() == depth + 1) {
                return true;
            }
        }
    }

    /** All the text inside the current element (CDATA included), leaving the parser at its end. */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        int depth = parser.getDepth();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT
                && !(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return text.toString();
    }

    /** The element's name without its namespace prefix (gx:Track is Track). */
    private static String localName(XmlPullParser parser) {
        String name = parser.getName();
        return name.substring(name.indexOf(':') + 1);
    }
}
