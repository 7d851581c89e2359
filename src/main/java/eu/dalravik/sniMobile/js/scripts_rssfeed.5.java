package eu.dalravik.sniMobile.js;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;

public class scripts_rssfeed extends NativeFunction
    implements Script
{

    @Override
    public String getFunctionName()
    {
        // The value of _id picks which function this object stands for, and every lookup below
        // switches on it. An empty name marks a function without one.
        switch(_id)
        {
        default:
            return "";

        case 0: // '\0'
            return "";

        case 1: // '\001'
            return "displayItems";

        case 2: // '\002'
            return "";

        case 5: // '\005'
            return "loadRSSFeed";

        case 7: // '\007'
            return "setFeed";

        case 3: // '\003'
        case 4: // '\004'
        case 6: // '\006'
        case 8: // '\b'
            return "";
        }
    }

    @Override
    public int getLanguageVersion()
    {
        // In Rhino, 0 is Context.VERSION_DEFAULT.
        return 0;
    }

    @Override
    public int getParamAndVarCount()
    {
        // Each count is the size of the matching name table in getParamOrVarName. For example, _id
        // 1 has 15 names, from itemList at slot 0 to tableWidth at slot 14. Change a count and its
        // names together.
        switch(_id)
        {
        default:
            return 14;

        case 0: // '\0'
            return 14;

        case 1: // '\001'
            return 15;

        case 2: // '\002'
            return 8;

        case 6: // '\006'
            return 3;

        case 5: // '\005'
            return 3;

        case 8: // '\b'
            return 0;

        case 3: // '\003'
        case 4: // '\004'
        case 7: // '\007'
            return 1;
        }
    }

    @Override
    public int getParamCount()
    {
        // Parameters fill the first slots and locals follow them. For _id 1 this gives 2
        // parameters (itemList, listIcon) and 13 locals, 15 in all. For _id 5 it gives url and
        // image as parameters and actInd as a local, 3 in all.
        switch(_id)
        {
        default:
            return 0;

        case 0: // '\0'
            return 0;

        case 1: // '\001'
            return 2;

        case 2: // '\002'
        case 7: // '\007'
            return 1;

        case 5: // '\005'
            return 2;

        case 3: // '\003'
        case 4: // '\004'
            return 1;

        case 6: // '\006'
        case 8: // '\b'
            return 0;
        }
    }

    @Override
    public boolean getParamOrVarConst(int i)
    {
        // No slot is ever marked const, whatever the value of _id or i.
        switch(_id)
        {
        default:
            switch(i)
            {
            default:
                break;
            }
            break;

        case 2: // '\002'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 1: // '\001'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 5: // '\005'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 6: // '\006'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 0: // '\0'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 3: // '\003'
        case 4: // '\004'
        case 7: // '\007'
        case 8: // '\b'
            break;
        }
        return false;
    }

    @Override
    public String getParamOrVarName(int i)
    {
        // Slot 0 of each table is the inner default branch. Every inner switch returns in all of
        // its branches, so control never falls through into the next _id case.
        switch(_id)
        {
        default:
            // This table covers _id 0 and any id not listed. Its 14 slots include displayItems,
            // loadRSSFeed and setFeed, the names of the functions that getFunctionName reports for
            // _id 1, 5 and 7.
            switch(i)
            {
            default:
                return "data";

            case 1: // '\001'
                return "i";

            case 2: // '\002'
                return "feedTableView";

            case 3: // '\003'
                return "feedTitle";

            case 4: // '\004'
                return "reverseOrder";

            case 5: // '\005'
                return "isiPad";

            case 6: // '\006'
                return "isAndroid";

            case 7: // '\007'
                return "item_window";

            case 8: // '\b'
                return "displayItems";

            case 9: // '\t'
                return "loadRSSFeed";

            case 10: // '\n'
                return "currentFeedURL";

            case 11: // '\013'
                return "currentFeedImage";

            case 12: // '\f'
                return "setFeed";

            case 13: // '\r'
                return "r";
            }

        case 5: // '\005'
            switch(i)
            {
            default:
                return "url";

            case 1: // '\001'
                return "image";

            case 2: // '\002'
                return "actInd";
            }

        case 6: // '\006'
            switch(i)
            {
            default:
                return "xml";

            case 1: // '\001'
                return "channel";

            case 2: // '\002'
                return "itemList";
            }

        case 8: // '\b'
            // _id 8 has no parameters or variables (count 0), so no slot index applies here.
            return null;

        case 7: // '\007'
            // _id 7 has one parameter and no locals, so every index gives this name.
            return "type";

        case 2: // '\002'
            switch(i)
            {
            default:
                return "e";

            case 1: // '\001'
                return "feedLink";

            case 2: // '\002'
                return "win";

            case 3: // '\003'
                return "actIndDetails";

            case 4: // '\004'
                return "readMore";

            case 5: // '\005'
                return "abstractInfo";

            case 6: // '\006'
                return "webViewWidth";

            case 7: // '\007'
                return "webview";
            }

        case 1: // '\001'
            switch(i)
            {
            default:
                return "itemList";

            case 1: // '\001'
                return "listIcon";

            case 2: // '\002'
                return "numItems";

            case 3: // '\003'
                return "currentItem";

            case 4: // '\004'
                return "c";

            case 5: // '\005'
                return "title";

            case 6: // '\006'
                return "desc";

            case 7: // '\007'
                return "row";

            case 8: // '\b'
                return "itemView";

            case 9: // '\t'
                return "icon";

            case 10: // '\n'
                return "labelWidth";

            case 11: // '\013'
                return "labelFontSize";

            case 12: // '\f'
                return "post_title";

            case 13: // '\r'
                return "tableHeight";

            case 14: // '\016'
                return "tableWidth";
            }

        case 3: // '\003'
            // _id 3 and 4 each have a single parameter, e, and no locals.
            return "e";

        case 4: // '\004'
            return "e";
        }
    }

    private int _id;
}
