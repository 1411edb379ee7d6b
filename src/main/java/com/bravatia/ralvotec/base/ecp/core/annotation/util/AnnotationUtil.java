/*
 * Finds classes that carry a given annotation by reading bytecode with scannotation's AnnotationDB
 * instead of loading every class. The scan covers the JVM classpath. When the context is a
 * WebAppServletContext, it also covers WEB-INF/classes and each entry under WEB-INF/lib. The
 * matching names are then loaded through the thread's context class loader. The class also offers
 * a reflective check for an annotation on any of a method's parameters.
 */
package com.bravatia.ralvotec.base.ecp.core.annotation.util;

import com.bravatia.ralvotec.base.ecp.core.AppContext;
import com.bravatia.ralvotec.base.ecp.core.exception.AppException;
import com.bravatia.ralvotec.base.ecp.web.WebAppServletContext;
import com.bravatia.ralvotec.base.utils.CollectionUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletContext;

import org.scannotation.AnnotationDB;
import org.scannotation.ClasspathUrlFinder;
import org.scannotation.WarUrlFinder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnnotationUtil {

    private static final Logger log = LoggerFactory.getLogger(AnnotationUtil.class);

    /**
     * 提取web工程lib下的jar包路径列表
     *
     * @param servletContext
     * @return
     */
    private static List<URL> findInLib(ServletContext servletContext) {
        List<URL> paths = new ArrayList<URL>();
        // getResourcePaths gives null when the directory is absent; that null is returned, and the
        // caller then adds no jars.
        Set set = servletContext.getResourcePaths("/WEB-INF/lib");
        if (set != null) {
            URL url = null;
            for (Object path : set) {
                try {
                    // Each entry is a context-relative path, resolved here to a URL the scanner
                    // can open.
                    url = servletContext.getResource((String) path);
                    paths.add(url);
                } catch (MalformedURLException e) {
                    throw new RuntimeException(e);
                }
            }
        } else {
            return null;
        }
        return paths;
    }

    private static URL[] getScanURLs(AppContext appContext) {
        List<URL> urls = new ArrayList<URL>();
        try {
            URL[] classPaths = ClasspathUrlFinder.findClassPaths();
            // Outside a servlet container, only the classpath is scanned.
            if (!(appContext instanceof WebAppServletContext)) {
                return classPaths;
            }

            urls.addAll(Arrays.asList(classPaths));

            WebAppServletContext webAppContext = (WebAppServletContext) appContext;
            URL warPath = WarUrlFinder.findWebInfClassesPath(webAppContext.getServletContext());
            if (warPath != null) {
                urls.add(warPath);
            }
            List<URL> jarPaths = findInLib(webAppContext.getServletContext());
            if (jarPaths != null) {
                urls.addAll(jarPaths);
            }
        } catch (Exception e) {
            log.error("获取扫描路径异常", e);
        }
        return urls.toArray(new URL[urls.size()]);
    }

    /**
     * 判断方法的参数是否包含此注解
     *
     * @param method
     * @param annotationClass
     * @return
     */
    public static boolean methodParameterContainAnnotation(Method method, Class annotationClass) {
        boolean flag = false;
        try {
            Annotation[][] annotations = method.getParameterAnnotations();
            for (Annotation[] anno : annotations) {
                for (Annotation a : anno) {
                    // An annotation type extends no other interface, so this matches only when
                    // annotationClass is that annotation type or a class implementing it.
                    if (a.annotationType().isAssignableFrom(annotationClass)) {
                        flag = true;
                        // This break leaves only the inner loop; later parameters are still
                        // checked, which does not change the result.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Reflection errors are logged and the method answers false.
            log.error(e.getMessage(), e);
        }
        return flag;
    }

    /**
     * 扫描所有注解了annotation的bean,包括war包下的类与jar包
     *
     * @param annotationClass 可为@Component @Service @Repository 等任意注解
     * @return
     */
    public static Set<Class> scanByAnnotation(AppContext appContext, Class annotationClass) {
        AnnotationDB db = new AnnotationDB();
        try {
            db.scanArchives(getScanURLs(appContext));
        } catch (IOException e) {
            throw new AppException(e);
        }
        //扫描所有注解
        Set<String> classNames = db.getAnnotationIndex().get(annotationClass.getName());
        // The context class loader can resolve classes under WEB-INF even when this class came
        // from a different loader.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Set<Class> classSet = new HashSet<Class>();
        if (CollectionUtils.isNotEmpty(classNames)) {
            for (String s : classNames) {
                try {
                    classSet.add(loader.loadClass(s));
                } catch (ClassNotFoundException e) {
                    // One indexed name that cannot be loaded aborts the whole scan.
                    throw new AppException(e);
                }
            }
        }
        // The set is empty, not null, when nothing matched.
        return classSet;
    }

}
