/*
 * Validates numeric strings and shortens large numbers for display. formatBigNum checks the input
 * with isIntAndFloat and parses it into a BigDecimal. At ten thousand or more it divides by 10000
 * (万), and at a hundred million or more by 100000000 (亿). The quotient is then cut to at most one
 * decimal place before the unit is appended. Empty or invalid input gives "0".
 */
package com.telberia.library.utils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AcNumberUtil {
    /**
     * 是否数字
     *
     * @param str 字符串
     * @return true 数字   false 非数字
     */
    public static boolean isNumeric(String str) {
        if (AcStringUtil.isEmpty(str))
            return false;
        // With matches(), [0-9]* must cover the whole string, so "12a", signs and decimal points
        // all fail. Empty input is handled by the check above.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 判断是否整数或浮点数
     */
    public static boolean isIntAndFloat(String s) {
        // Accepts an optional sign followed by digits with an optional fraction. At least one
        // digit is required, so a lone "+" or "-" does not pass.
        return !AcStringUtil.isEmpty(s) && s.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([0-9]+))$");
    }

    public static String formatBigNum(String abv) {

        if (AcStringUtil.isEmpty(abv))
            return "0";

        try {
            //exponent 加工以后字符串
            String exponent;
            //bdyuan  加工的单位
            String bdyuan = "";
            StringBuffer sb = new StringBuffer();
            if (!isIntAndFloat(abv))
                return "0";

            BigDecimal decimal;
            BigDecimal bdTen = new BigDecimal("1000");
            BigDecimal bdTenThousand = new BigDecimal("10000");
            BigDecimal bdHundredMillion = new BigDecimal("100000000");
            // isIntAndFloat has already accepted the text, so the constructor receives a plain
            // signed decimal.
            BigDecimal bdOld = new BigDecimal(abv);
            // Values below 10000, negatives included, are appended unchanged: "-250000" gives
            // "-250000".
            if (bdOld.compareTo(bdTenThousand) == -1) {
                //小于10000,原样输出
                exponent = "";
                decimal = bdOld;
                sb.append(decimal.toString());
            } else if ((bdOld.compareTo(bdTenThousand) == 0 ? true : bdOld.compareTo(bdTenThousand) == 1 ? true : false)
                    & bdOld.compareTo(bdHundredMillion) == -1) {
                //大于等于10000且小于1亿，除以10000，拼接单位万元
                decimal = bdOld.divide(bdTenThousand);
                // Dividing by a power of ten always terminates, so divide() without a rounding
                // mode does not throw. 12345 gives 1.2345 and 10000 gives 1, which prints as "1万".
                exponent = decimal.toString();
                bdyuan = "万";
            } else if (bdOld.compareTo(bdHundredMillion) == 0 ? true : bdOld.compareTo(bdHundredMillion) == 1 ? true : false) {
                //大于等于亿，除以亿，拼接单位亿元
                decimal = bdOld.divide(bdHundredMillion);
                exponent = decimal.toString();
                bdyuan = "亿";
            } else {
                //不会出现的情况
                exponent = "";
            }


            // An empty exponent means the number was already appended in the first branch.
            if (!"".equals(exponent)) {
                int i = exponent.indexOf(".");
                if (i == -1) {
                    //该字符串不含小数点，正常输出
                    sb.append(exponent);
                    sb.append(bdyuan);
                } else {
                    //该字符串含小数点
                    /**
                     * 截取.号后第一位,然后判定是否为0,不为0,保留一位小数,反之去除小数部分
                     */
                    String exS = exponent.substring(i + 1, i + 2);

                    // BigDecimal text that contains a point always has a digit after it, so the
                    // substring stays in range. Only that first fraction digit is kept, and the
                    // rest are cut rather than rounded. So 1.2345 gives "1.2万" and 1.9999 gives
                    // "1.9万", while 2.05 starts with 0 and gives "2万".
                    if (!exS.equals("0")) {
                        sb.append(exponent.substring(0, i + 2));
                        sb.append(bdyuan);
                    } else {
                        sb.append(exponent.substring(0, i));
                        sb.append(bdyuan);
                    }

                }
            }


            if (sb.length() != 0) {
                return sb.toString();
            } else {
                return "0";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing throws; the input is then returned
        // unchanged.
        return abv;
    }


}
